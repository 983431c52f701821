/*
 * Serves typed feature values (Boolean, Int, String) from a Configuration built by combining a
 * local and a remote ConfigSource and keeping whichever copy has the newer createdAt. evaluate
 * must run first: it starts collecting both sources in ioScope, stores each chosen configuration,
 * sets initializedFlow to true and triggers refreshes through the ConfigurationWriter. Each getter
 * then either evaluates directly against the stored configuration or, when caching is on, goes
 * through ValueCache with a loader that re-enters the same getter with loadingFromCache set, so
 * that nested call takes the direct path. Evaluation prefers an experiment variant from
 * VariantEvaluator when a user id is present, and otherwise uses the feature's default rules via
 * findDefault. Lifecycle, error and experiment events go to TelemetryHub, and one SDK context
 * event goes to analytics during initialisation.
 */
package app.features

import app.analytics.producer.ContextProducer
import app.analytics.sdk.ContextJetfmSdkV1_0_0
import app.cache.ValueCache
import app.config.ConfigurationWriter
import app.config.reader.ConfigSource
import app.json.Platform
import app.rules.findDefault
import app.rules.VariantEvaluator
import app.telemetry2.Analytics
import app.telemetry2.SimpleTelemetryEvent
import app.telemetry2.TelemetryEvent
import app.telemetry2.TelemetryHub
import config.CacheStrategy
import config.ConfigProvider
import config.EvaluationResult
import config.FeatureEvents
import config.FeatureEvents.Lifecycle
import config.FeatureEvents.Lifecycle.Name
import config.FeatureEvents.Lifecycle.Status
import config.FeatureType
import config.Properties
import dorrerio.model.Configuration
import dorrerio.model.FeatureValue2
import dorrerio.model.valueType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no configuration until evaluate has stored one. localSource, remoteSource and
 * refreshTrigger may each be null: a missing source is read as Configuration.DEFAULT, and a
 * missing writer makes refresh do nothing.
 */
internal class RemoteFeatureManager(
    private val featureContext: Properties,
    private val localSource: ConfigSource?,
    private val remoteSource: ConfigSource?,
    private val refreshTrigger: ConfigurationWriter?,
    private val overrideResolver: VariantEvaluator,
    private val defaultProvider: ValueCache,
    private val analytics: Analytics<TelemetryEvent>,
    private val ioScope: CoroutineScope
) : ConfigProvider {

    /**
     * Becomes true once the first combined configuration has been stored, and nothing in this
     * class sets it back to false. The getters read it to decide whether configuration may be read
     * at all.
     */
    private val initializedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Assigned only in evaluate's onEach and read only after initializedFlow is true. Reading a
     * lateinit before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var configuration: Configuration
    /**
     * True only while a cache loader re-enters a getter, so that nested call skips the cache and
     * evaluates directly. The finally blocks reset it to false even if evaluation throws. A single
     * flag is shared by all three getters.
     */
    private var loadingFromCache = false

    /**
     * Returns the same mutable flow the manager updates, so observers see initialisation as soon
     * as it completes.
     */
    override fun observe(): MutableStateFlow<Boolean> {
        return initializedFlow
    }

    /**
     * Starts configuration loading and returns only once the first combined configuration is
     * stored. A later call after that returns at once, without logging or subscribing again.
     */
    override suspend fun evaluate() {
        if (initializedFlow.value) return

        TelemetryHub.log(
            event = FeatureEvents.Lifecycle(
                name = Name.FEATURE_MANAGEMENT_INIT,
                status = Status.STARTED
            )
        )
        // readFlow is called on the source's own context. A missing source yields a one-item flow
        // of Configuration.DEFAULT, so combine still gets a value from both sides and can emit.
        val localFlow = localSource?.let { source ->
            withContext(source.context) {
                source.readFlow()
            }
        } ?: flowOf(Configuration.DEFAULT)

        val remoteFlow = remoteSource?.let { source ->
            withContext(source.context) {
                source.readFlow()
            }
        } ?: flowOf(Configuration.DEFAULT)

        // combine waits for one value from each flow, then re-runs selectLatestConfig on every
        // later emission from either one. With both sources missing, the only pair is DEFAULT and
        // DEFAULT: an awaited refresh runs first, then DEFAULT is stored.
        combine(localFlow, remoteFlow) { local, remote ->
            selectLatestConfig(local, remote)
        }
            .filterNotNull()
            .onEach {
                // The suspending stateIn below launches collection in ioScope and suspends
                // evaluate until the first value arrives. Because onEach sits upstream of stateIn,
                // configuration is assigned and the flag is true by the time evaluate continues.
                // The returned StateFlow is not kept, and collection goes on for as long as
                // ioScope lives.
                configuration = it
                initializedFlow.update { true }
            }
            .stateIn(ioScope)

        // Builds the initialisation event from two contexts: the SDK context, carrying the feature
        // scope and platform name, followed by a ContextProducer.
        val contexts = listOf(ContextJetfmSdkV1_0_0(
            scope = featureContext.scope,
            sdkPlatform = Platform.platformName
        )).plus(
            listOf(ContextProducer())
        )
        val event = SimpleTelemetryEvent(
            contexts = contexts
        )

        // The event is sent only when analytics is enabled, and on analytics' own scope. evaluate
        // neither waits for the send nor receives its failures.
        if(analytics.enabled) {
            analytics.scope.launch {
                analytics.log(event)
            }
        }
    }

    /**
     * Chooses the configuration to store and starts a refresh on every call, so each new emission
     * from either source refreshes again. When both inputs are DEFAULT, the refresh is awaited
     * inside combine's transform. That delays the first emission, and so evaluate's return, until
     * writeConfiguration finishes.
     */
    private suspend fun selectLatestConfig(local: Configuration, remote: Configuration): Configuration {
        //if we have not retrieved a configuration from either a disk or a remote source lets try retrieve one.
        if(local == Configuration.DEFAULT && remote == Configuration.DEFAULT) refresh()

        //otherwise refresh in a separate coroutine so the caller does not wait for it.
        else ioScope.launch {
            refresh()
        }

        // A tie keeps local. For example, local createdAt 100 and remote 100 gives local, while
        // remote 150 gives remote.
        return if (remote.createdAt > local.createdAt) remote else local
    }

    /**
     * Refreshes the feature management configuration from the configured source.
     */
    private suspend fun refresh() {
        // Logs STARTED and STOPPED around writeConfiguration. If that call throws, STOPPED is not
        // logged and the exception reaches the caller, which is either selectLatestConfig's
        // transform or a coroutine in ioScope.
        refreshTrigger?.let { writer ->
            TelemetryHub.log(
                event = Lifecycle(
                    name = Name.FEATURE_MANAGEMENT_REFRESH,
                    status = Status.STARTED
                )
            )
            writer.writeConfiguration()
            TelemetryHub.log(
                event = Lifecycle(
                    name = Name.FEATURE_MANAGEMENT_REFRESH,
                    status = Status.STOPPED
                )
            )
        }
    }

    /**
     * Returns null in several cases: the manager is not initialised, the feature is absent, no
     * rule or variant yields a BoolValue, or the cached result's value is not a Boolean. The
     * direct branch runs when caching is off or when called back from the cache loader below.
     */
    override fun getBoolean(key: String): Boolean? {
        val context = featureContext
        return if (context.cacheStrategy == CacheStrategy.NoCache || loadingFromCache) {
            // Before initialisation, only an error event is logged and null is carried through to
            // the result, so the unassigned configuration is never read.
            val feature = if(!initializedFlow.value) {
                val message = "Feature requested but JETFM not initialised: $key"
                TelemetryHub.log(
                    event = FeatureEvents.Error(
                        message = message
                    )
                )
                null
            } else {
                // Keys in configuration.features are built from the scope, "::", the key, "::" and
                // the type's string form. A blank or whitespace-only scope drops the prefix. For
                // example, scope "checkout" and key "dark" give "checkout::dark::" followed by
                // FeatureType.Bool's string form.
                val key = if(!context.scope.isBlank()) "${context.scope}::$key" else key
                // The when subject is a fixed class literal, so it always matches the BoolValue
                // branch and yields FeatureType.Bool.
                val type = when (FeatureValue2.BoolValue::class) {
                    FeatureValue2.StringValue::class -> FeatureType.String
                    FeatureValue2.BoolValue::class -> FeatureType.Bool
                    FeatureValue2.IntegerValue::class -> FeatureType.Int
                    FeatureValue2.CompositeValue::class -> FeatureType.Composite
                    else -> error("Type should be a FeatureValue")
                }
                configuration.features["$key::$type"]
            }

            // Without evaluationLogic, the default rules alone decide. A default of another type
            // becomes null through the safe cast.
            val value = feature?.run {
                val featureDefaultRules = defaultValueRules
                val experimentalScopes = evaluationLogic
                when (experimentalScopes) {
                    null -> {
                        findDefault(
                            defaults = featureDefaultRules,
                            properties = context
                        ) as? FeatureValue2.BoolValue

                    }
                    else -> {
                        // A variant counts only if the user id supplier also returns non-null. The
                        // supplier is invoked only after a variant has been found.
                        val featureOverrideVariant = overrideResolver.evaluateVariant(
                            evaluationLogic = experimentalScopes,
                            properties = context
                        )
                        val userId = when(featureOverrideVariant){
                            null -> null
                            else -> context.evaluationProperties.userId.invoke()
                        }

                        // the variant's value is only used when a targeting key is available
                        val result = if(featureOverrideVariant != null && userId != null){
                            // The experiment info and exposure events are logged only when both
                            // the key and the variant name are present, but the variant's value is
                            // used either way.
                            val experimentKey = featureOverrideVariant.experimentKey
                            val experimentVariant = featureOverrideVariant.experimentVariant
                            if(experimentKey != null && experimentVariant != null) {
                                TelemetryHub.log(
                                    event = FeatureEvents.ExperimentInfo(
                                        key = experimentKey,
                                        variant = experimentVariant
                                    )
                                )

                                TelemetryHub.log(
                                    event = FeatureEvents.ExperimentExposure(
                                        userId = userId,
                                        experimentKey = experimentKey,
                                        experimentVariant = experimentVariant
                                    )
                                )
                            }
                            // A variant value of another type casts to null. Evaluation then falls
                            // through to the default rules, exactly as it would with no variant.
                            featureOverrideVariant.value as? FeatureValue2.BoolValue
                        } else null

                        when(result) {
                            null -> findDefault(
                                defaults = featureDefaultRules,
                                properties = context
                            ) as? FeatureValue2.BoolValue
                            else -> result
                        }
                    }
                }
            }

            // Wraps the chosen value with its own value type; a null value stays null.
            value?.toResult()
        } else {
            // Caching branch: defaultProvider.get receives the unscoped key and a loader. The
            // loader checks that the scoped, Bool-typed key exists in the current configuration,
            // re-enters getBoolean with loadingFromCache true, and wraps the returned value with
            // type Bool. Whether the loader runs on a given call is decided by ValueCache.
            defaultProvider.get(key) {
                val scopedKey = if(!context.scope.isBlank()) "${context.scope}::$key" else key
                // initializedFlow is checked first, so configuration is read only after it has
                // been assigned.
                val featureHasKeyWithValueType = initializedFlow.value &&
                    "$scopedKey::${FeatureType.Bool}" in configuration.features.keys

                // Throws IllegalArgumentException when the key is absent from the configuration's
                // feature keys, or before initialisation.
                require(featureHasKeyWithValueType){
                    "Configuration does not contain a Boolean feature with key: $key"
                }

                loadingFromCache = true
                // The finally resets the flag even if the nested evaluation throws, so later calls
                // go back through the cache.
                val value = try { getBoolean(key) } finally { loadingFromCache = false }
                EvaluationResult(
                    value = value,
                    elementsType = FeatureType.Bool
                )
            }
        }?.value as? Boolean
    }

    /**
     * Follows the same steps as getBoolean, using FeatureType.Int keys and IntegerValue casts. A
     * feature stored only under another type is not found, because the type suffix is part of the
     * lookup key.
     */
    override fun getInteger(key: String): Int? {
        val context = featureContext
        return if (context.cacheStrategy == CacheStrategy.NoCache || loadingFromCache) {
            val feature = if(!initializedFlow.value) {
                val message = "Feature requested but JETFM not initialised: $key"
                TelemetryHub.log(
                    event = FeatureEvents.Error(
                        message = message
                    )
                )
                null
            } else {
                val key = if(!context.scope.isBlank()) "${context.scope}::$key" else key
                // The fixed class literal always selects FeatureType.Int.
                val type = when (FeatureValue2.IntegerValue::class) {
                    FeatureValue2.StringValue::class -> FeatureType.String
                    FeatureValue2.BoolValue::class -> FeatureType.Bool
                    FeatureValue2.IntegerValue::class -> FeatureType.Int
                    FeatureValue2.CompositeValue::class -> FeatureType.Composite
                    else -> error("Type should be a FeatureValue")
                }
                configuration.features["$key::$type"]
            }

            val value = feature?.run {
                val featureDefaultRules = defaultValueRules
                val experimentalScopes = evaluationLogic
                when (experimentalScopes) {
                    null -> {
                        findDefault(
                            defaults = featureDefaultRules,
                            properties = context
                        ) as? FeatureValue2.IntegerValue
                    }
                    else -> {
                        // The variant is resolved against the same context that the default rules
                        // use, so both see the same properties.
                        val featureOverrideVariant = overrideResolver.evaluateVariant(
                            evaluationLogic = experimentalScopes,
                            properties = context
                        )

                        val userId = when(featureOverrideVariant){
                            null -> null
                            else -> context.evaluationProperties.userId.invoke()
                        }

                        // the variant's value is only used when a targeting key is available
                        val result = if(featureOverrideVariant != null && userId != null){
                            val experimentKey = featureOverrideVariant.experimentKey
                            val experimentVariant = featureOverrideVariant.experimentVariant
                            if(experimentKey != null && experimentVariant != null) {
                                TelemetryHub.log(
                                    event = FeatureEvents.ExperimentInfo(
                                        key = experimentKey,
                                        variant = experimentVariant
                                    )
                                )

                                TelemetryHub.log(
                                    event = FeatureEvents.ExperimentExposure(
                                        userId = userId,
                                        experimentKey = experimentKey,
                                        experimentVariant = experimentVariant
                                    )
                                )
                            }
                            // Only an IntegerValue variant survives this cast; any other type
                            // falls through to the default rules.
                            featureOverrideVariant.value as? FeatureValue2.IntegerValue
                        } else null

                        when(result){
                            null -> findDefault(
                                defaults = featureDefaultRules,
                                properties = context
                            ) as? FeatureValue2.IntegerValue
                            else -> result
                        }
                    }
                }
            }

            value?.toResult()
        } else {
            defaultProvider.get(key) {
                val scopedKey = if(!context.scope.isBlank()) "${context.scope}::$key" else key
                // The existence check uses FeatureType.Int, so a key present only as another type
                // fails the require.
                val featureHasKeyWithValueType = initializedFlow.value &&
                    "$scopedKey::${FeatureType.Int}" in configuration.features.keys

                require(featureHasKeyWithValueType){
                    "Configuration does not contain a Integer feature with key: $key"
                }

                loadingFromCache = true
                val value = try { getInteger(key) } finally { loadingFromCache = false }

                EvaluationResult(
                    value = value,
                    elementsType = FeatureType.Int
                )
            }
        }?.value as? Int
    }


    /**
     * Works like the other getters, but wraps the whole query, cached or direct, in QUERY STARTED
     * and STOPPED events that carry the key.
     */
    override fun getString(key: String): String? {
        val context = featureContext
        val scope = context.scope
        TelemetryHub.log(
            event = Lifecycle(
                name = Name.FEATURE_MANAGEMENT_QUERY,
                status = Status.STARTED,
                extras = key
            )
        )

        // When the cache loader re-enters getString, the nested call logs its own STARTED/STOPPED
        // pair inside the outer pair.
        return if (context.cacheStrategy == CacheStrategy.NoCache || loadingFromCache) {
            val feature = if(!initializedFlow.value) {
                TelemetryHub.log(
                    event = FeatureEvents.Error(
                        message = "Feature requested but JETFM not initialised: $key"
                    )
                )

                null
            } else {
                val key = if(!scope.isBlank()) "$scope::$key" else key
                // The fixed class literal always selects FeatureType.String.
                val type = when (FeatureValue2.StringValue::class) {
                    FeatureValue2.StringValue::class -> FeatureType.String
                    FeatureValue2.BoolValue::class -> FeatureType.Bool
                    FeatureValue2.IntegerValue::class -> FeatureType.Int
                    FeatureValue2.CompositeValue::class -> FeatureType.Composite
                    else -> error("Type should be a FeatureValue")
                }
                configuration.features["$key::$type"]
            }

            val value = feature?.run {
                val featureDefaultRules = defaultValueRules
                val experimentalScopes = evaluationLogic
                when (experimentalScopes) {
                    null -> {
                        findDefault(
                            defaults = featureDefaultRules,
                            properties = context
                        ) as? FeatureValue2.StringValue

                    }
                    else -> {
                        val featureOverrideVariant = overrideResolver.evaluateVariant(
                            evaluationLogic = experimentalScopes,
                            properties = context
                        )
                        val userId = when(featureOverrideVariant){
                            null -> null
                            else -> context.evaluationProperties.userId.invoke()
                        }

                        // the variant's value is only used when a targeting key is available
                        val result = if(featureOverrideVariant != null && userId != null){
                            val experimentKey = featureOverrideVariant.experimentKey
                            val experimentVariant = featureOverrideVariant.experimentVariant
                            if(experimentKey != null && experimentVariant != null) {
                                TelemetryHub.log(
                                    event = FeatureEvents.ExperimentInfo(
                                        key = experimentKey,
                                        variant = experimentVariant
                                    )
                                )

                                TelemetryHub.log(
                                    event = FeatureEvents.ExperimentExposure(
                                        userId = userId,
                                        experimentKey = experimentKey,
                                        experimentVariant = experimentVariant
                                    )
                                )
                            }
                            // Only a StringValue variant survives the cast; any other type sends
                            // evaluation to the default rules.
                            featureOverrideVariant.value as? FeatureValue2.StringValue
                        } else null

                        when(result){
                            null -> findDefault(
                                defaults = featureDefaultRules,
                                properties = context
                            ) as? FeatureValue2.StringValue
                            else -> result
                        }
                    }
                }
            }

            value?.toResult()
        } else {
            // If the loader's require fails and the exception leaves defaultProvider.get, the
            // trailing STOPPED event below is skipped.
            defaultProvider.get(key) {
                val scopedKey = if(!scope.isBlank()) "$scope::$key" else key
                val featureHasKeyWithValueType = initializedFlow.value &&
                    "$scopedKey::${FeatureType.String}" in configuration.features.keys

                require(featureHasKeyWithValueType){
                    "Configuration does not contain a String feature with key: $key"
                }

                loadingFromCache = true
                val value = try { getString(key) } finally { loadingFromCache = false }
                EvaluationResult(
                    value = value,
                    elementsType = FeatureType.String
                )
            }
        }.also {
            // Runs for a null result as well, so STOPPED is logged even when nothing was found.
            // The cast to String happens only afterwards.
            TelemetryHub.log(
                event = Lifecycle(
                    name = Name.FEATURE_MANAGEMENT_QUERY,
                    status = Status.STOPPED,
                    extras = key
                )
            )
        }?.value as? String

    }

    /**
     * Used by all three getters to turn a resolved FeatureValue2 into an EvaluationResult.
     */
    private companion object {
        /**
         * Each leaf value keeps its own value and valueType(). A composite becomes a map of nested
         * results, one per entry, and the outer result carries the composite's own type. The when
         * has no else branch, so a new FeatureValue2 subtype will not compile until it is handled
         * here.
         */
        fun FeatureValue2.toResult(): EvaluationResult = when(this){
            is FeatureValue2.BoolValue -> EvaluationResult(
                value = value,
                elementsType = valueType()
            )
            is FeatureValue2.IntegerValue -> EvaluationResult(
                value = value,
                elementsType = valueType()
            )
            is FeatureValue2.StringValue -> EvaluationResult(
                value = value,
                elementsType = valueType()
            )
            is FeatureValue2.CompositeValue -> EvaluationResult(
                value = value
                    .mapValues { (_, featureValue) ->
                        val type = featureValue.valueType()

                        // Only one level of nesting is accepted. A nested Composite throws
                        // IllegalStateException from error(), so evaluating such a feature fails
                        // rather than returning null.
                        when (type) {
                            FeatureType.String,
                            FeatureType.Bool,
                            FeatureType.Int -> EvaluationResult(
                                elementsType = type,
                                value = featureValue.value
                            )

                            FeatureType.Composite -> error("Composite not allowed within a Composite.")
                        }
                    },
                elementsType = valueType()
            )
        }
    }
}

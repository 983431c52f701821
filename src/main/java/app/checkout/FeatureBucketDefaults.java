package app.checkout;

import androidx.compose.runtime.SnapshotStateKt;

import com.jet.dorrerio.core.internal.model.BucketBy;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class FeatureBucketDefaults implements Function0 {

    public final int kind;

    public FeatureBucketDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields a value built from false. Any other kind passes BucketBy's values, with
        // the single name "AnonUserId", to EnumsKt.createMarkedEnumSerializer.
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.jet.dorrerio.core.internal.model.BucketBy", BucketBy.values(), new String[]{"AnonUserId"}, new Annotation[][]{null});
        }
    }
}

package model

/**
 * A value that the app's JSON (app.json) encodes through its polymorphic serializer; the
 * serializers module lists the subclasses.
 */
interface JsonSerializable

package util

/** The time source of the event batching (telemetry.batching). */
class Clock

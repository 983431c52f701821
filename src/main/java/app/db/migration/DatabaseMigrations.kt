/*
 * Gathers every Room schema migration step in one map, each step moving exactly one version
 * forward, so the chain runs from 1 to 18 without gaps.
 */
package app.db.migration

import androidx.room.migration.Migration

internal object DatabaseMigrations {
    /**
     * Keys are only labels: a Room Migration is matched to database versions by the two
     * constructor arguments, not by its key.
     */
    val MIGRATIONS: Map<String, Migration> = mapOf(
        "MIGRATION_1_2" to Migration1To2(
            1,2),
        "MIGRATION_2_3" to Migration2To3(2,3),
        "MIGRATION_3_4" to Migration3To4(3,4),
        "MIGRATION_4_5" to Migration4To5(4,5),
        "MIGRATION_5_6" to Migration5To6(5,6),
        "MIGRATION_6_7" to Migration6To7(6,7),
        "MIGRATION_7_8" to Migration7To8(7,8),
        "MIGRATION_8_9" to Migration8To9(8,9),
        "MIGRATION_9_10" to Migration9To10(9,10),
        "MIGRATION_10_11" to Migration10To11(10,11),
        "MIGRATION_11_12" to Migration11To12(11,12),
        "MIGRATION_12_13" to Migration12To13(12,13),
        "MIGRATION_13_14" to Migration13To14(13,14),
        "MIGRATION_14_15" to Migration14To15(14,15),
        "MIGRATION_15_16" to Migration15To16(15,16),
        "MIGRATION_16_17" to Migration16To17(16,17),
        "MIGRATION_17_18" to Migration17To18(17,18),
    )
}

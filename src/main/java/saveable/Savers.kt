/*
 * Defines a pass-through ConvertingSaver whose save and restore both return their input unchanged.
 */
package saveable

internal val anySaver: ConvertingSaver = ConvertingSaver(
    { value ->
        value
    },
    { restored ->
        restored
    }
)

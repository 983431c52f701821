package app.menu.usecases

import if0.m2_2

interface RulesFlowFactory {
    /**
     * Takes opening hours grouped as a list of Hours lists.
     */
    fun create(hours: List<List<Hours>>): m2_2
}

package app.menu.usecases

interface DishSplitter {
    /**
     * Both arguments are id lists; the result is Valid or an Invalid split.
     */
    fun split(selectedDeliveryRuleId: List<Int>, itemId: List<Int>): DishValidation
}

package app.dish.usecases

/**
 * The dish operations bundled for the dish screens; DishUseCaseBundle is the implementation the
 * app's Koin module creates.
 */
interface DishOperationBundle

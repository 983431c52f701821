package app.menu.usecases

import kotlinx.coroutines.Job

interface MenuItemUpdater {
    /**
     * The returned Job may be null.
     */
    suspend fun updateMenuItem(dish: Int, dish2: Int, cond: Int): Job?
}

package cuisine.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvora.tbapp.features.filters.models.Cuisine

/**
 * The cuisine types kept on the device (table `cuisine_types`), so the filters work before the
 * network answers.
 */
@Dao
interface CuisineDao {

    @Query("SELECT * FROM `cuisine_types`")
    suspend fun observeCuisines(): List<Cuisine>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCuisines(cuisines: List<Cuisine>)

    @Query("DELETE FROM `cuisine_types`")
    suspend fun deleteCuisines()
}

/*
 * Implements CuisineDao over Room's SQLiteConnection API. Inserts go through a prepared insert
 * adapter, while delete and select prepare their own statements inside performSuspending. Each
 * cuisine's names map is written as JSON object text and parsed back key by key on read.
 */
package cuisine

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.alvora.tbapp.features.filters.models.Cuisine
import cuisine.storage.CuisineDao
import org.json.JSONObject

/**
 * The Room implementation of [CuisineDao]. A cuisine's names (language to name) are stored as
 * one JSON object in the `names` column.
 */
public class CuisineDao_Impl(
    `__db`: RoomDatabase,
) : CuisineDao {
  private val `__db`: RoomDatabase

  private val `__insertAdapterOfCuisine`: EntityInsertAdapter<Cuisine>

  init {
    this.`__db` = `__db`
    // INSERT OR REPLACE means a row that conflicts on a unique key is replaced instead of failing
    // the insert.
    this.`__insertAdapterOfCuisine` = object : EntityInsertAdapter<Cuisine>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cuisine_types` (`names`,`iconImageUrl`,`id`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Cuisine) {
        // Each map entry becomes one string property, so a map of "en" to "Pizza" is stored as
        // that one-entry JSON object.
        statement.bindText(1, JSONObject(entity.names).toString())
        // The bind positions 1 to 3 must follow the column order names, iconImageUrl, id in the
        // query above.
        statement.bindText(2, entity.iconImageUrl)
        statement.bindText(3, entity.id)
      }
    }
  }

  /**
   * Arguments mean writable and in a transaction, so the whole list is inserted or none of it is.
   */
  public override suspend fun insertCuisines(cuisines: List<Cuisine>): Unit =
      performSuspending(`__db`, false, true) { _connection ->
        `__insertAdapterOfCuisine`.insert(_connection, cuisines)
      }

  public override suspend fun deleteCuisines() {
    val _methodBodyLambda: (SQLiteConnection) -> Unit = { _connection: SQLiteConnection ->
          val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `cuisine_types`")
          try {
            // One step runs the DELETE, which has no WHERE clause and removes every row; close in
            // finally frees the statement even if the step throws.
            _stmt.step()
          } finally {
            _stmt.close()
          }
        }
    performSuspending(`__db`, false, true, _methodBodyLambda)
  }

  /**
   * Returns a single snapshot list read on a read-only connection, not a stream of updates.
   */
  public override suspend fun observeCuisines(): List<Cuisine> {
    val _methodBodyLambda: (SQLiteConnection) -> List<Cuisine> = { _connection: SQLiteConnection ->
          val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM `cuisine_types`")
          try {
            // Throws if a column is missing from the table, instead of reading the wrong index.
            val _columnIndexOfNames: Int = getColumnIndexOrThrow(_stmt, "names")
            val _columnIndexOfIconImageUrl: Int = getColumnIndexOrThrow(_stmt, "iconImageUrl")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _result: MutableList<Cuisine> = mutableListOf()
            while (_stmt.step()) {
              val _namesJson = JSONObject(_stmt.getText(_columnIndexOfNames))
              // Every key of the stored object maps to its string value; an empty object "{}"
              // gives an empty map.
              val _tmpNames: Map<String, String> =
                  _namesJson.keys().asSequence().associateWith { _namesJson.getString(it) }
              // Constructor order is names, icon URL, then id.
              _result.add(Cuisine(_tmpNames, _stmt.getText(_columnIndexOfIconImageUrl), _stmt.getText(_columnIndexOfId)))
            }
            _result
          } finally {
            _stmt.close()
          }
        }
    // Read-only and outside a transaction, unlike the two write methods.
    return performSuspending(`__db`, true, false, _methodBodyLambda)
  }
}

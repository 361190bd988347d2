/*
 * Exercises the Room DAOs and PreferenceManager directly, with no activity or stub service. Each
 * DAO test goes through insert, batch insert, update, delete and delete-all, checking the stored
 * rows or the count after each step. The preference test saves four values, reads them back,
 * clears them and reads the cleared values.
 */
package com.elrono.g9smartmenu

import androidx.test.core.app.ApplicationProvider
import com.elrono.g9smartmenu.di.DatabaseModule
import com.elrono.g9smartmenu.model.catetories.Category
import com.elrono.g9smartmenu.model.dinettes.Data
import com.elrono.g9smartmenu.persistance.PreferenceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {
    /**
     * The counts and lists asserted below assume both tables start empty in each test.
     */
    private val app = ApplicationProvider.getApplicationContext<SmartMenuApplication>()

    private val database = DatabaseModule.provideDatabase(app)

    @Test
    fun dinettesAreStoredCountedUpdatedAndDeleted() = runBlocking {
        val dao = database.dinetteDao()
        // The positional arguments follow the dinette columns: active, id, identifier, partnerId,
        // qrCode and runningOrders.
        val t1 = Data(true, 1, "T1", null, "qr-1", false)
        val t2 = Data(true, 2, "T2", "P2", "qr-2", true)
        dao.insert(t1)
        // A dinette already stored is replaced.
        dao.insertAll(listOf(t2, t1.copy(identifier = "again")))
        // Rows come back in no set order, so the list is sorted by id before comparing. The
        // comparison relies on Data's value equality.
        assertEquals(listOf(t1.copy(identifier = "again"), t2), dao.getAllDinettesFromDB().sortedBy { it.id })
        val patio = t1.copy(identifier = "Patio", active = false, partnerId = "P1")
        // update finds the row by its primary key id and overwrites every other column.
        dao.update(patio)
        assertEquals(listOf(patio, t2), dao.getAllDinettesFromDB().sortedBy { it.id })
        dao.delete(t2)
        assertEquals(1, dao.getDinettesCountFromDB())
        dao.deleteAllDinettes()
        assertEquals(0, dao.getDinettesCountFromDB())
    }

    @Test
    fun categoriesAreStoredCountedUpdatedAndDeleted() = runBlocking {
        val dao = database.categoryDao()
        val starters = Category(1, "starters.png", "Starters")
        dao.insert(starters)
        // A category already stored is replaced, and the rest of the batch is stored too.
        dao.insertAll(listOf(Category(2, "mains.png", "Mains"), starters.copy(name = "Snacks"), Category(3, "drinks.png", "Drinks")))
        assertEquals(listOf("Snacks", "Mains", "Drinks"), dao.getAllCategoriesFromDB().sortedBy { it.id }.map { it.name })
        dao.update(Category(2, "main-course.png", "Main Course"))
        assertEquals("Main Course", dao.getAllCategoriesFromDB().single { it.id == 2 }.name)
        // delete matches on id alone, so the original starters object removes the row now named
        // Snacks.
        dao.delete(starters)
        assertEquals(2, dao.getCategoryCountFromDB())
        dao.deleteAllCategories()
        assertEquals(0, dao.getCategoryCountFromDB())
    }

    @Test
    fun preferencesAreSavedReadAndCleared() {
        val preferences = PreferenceManager(app)
        // An id that was never saved reads as 0.
        assertEquals(0, preferences.getDinetteId("test"))
        preferences.saveXAPIKey("key")
        preferences.saveDinetteId(7)
        preferences.saveDinetteToken("token")
        preferences.saveCookie("session=1")
        assertEquals(listOf("key", 7, "token", "session=1"),
            listOf(preferences.getXAPIKey("test"), preferences.getDinetteId("test"), preferences.getDinetteToken(), preferences.getCookie()))
        preferences.clearData()
        assertEquals(listOf("", 0, "", ""),
            listOf(preferences.getXAPIKey("test"), preferences.getDinetteId("test"), preferences.getDinetteToken(), preferences.getCookie()))
    }
}

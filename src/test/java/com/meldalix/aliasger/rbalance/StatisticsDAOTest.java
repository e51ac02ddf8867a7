/*
 * Checks the Statistics DAO against an in-memory database: update never creates the row, a second
 * insert of id 1 fails and leaves the first row alone, and update replaces the balance.
 */
package com.meldalix.aliasger.rbalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.arch.persistence.room.Room;
import android.database.sqlite.SQLiteConstraintException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsDAOTest {

    @Test
    public void runningRowRules() {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        StatisticsDAO dao = db.statisticsDAO();

        assertNull(dao.getCurrentStat());
        // Updating a row that does not exist changes nothing, so the running row appears only
        // through insert.
        dao.update(new Statistics(1, 5, 0, 0));
        assertNull(dao.getCurrentStat());

        dao.insert(new Statistics(1, -25, 0, -25));
        assertThrows(SQLiteConstraintException.class, () -> dao.insert(new Statistics(1, 99, 99, 99)));
        assertEquals(-25, dao.getCurrentStat().getBalance(), 0);

        // Mirrors a second save: -25 plus -10.5 gives -35.5.
        dao.update(new Statistics(1, -35.5, 0, -10.5));
        assertEquals(-35.5, dao.getCurrentStat().getBalance(), 0);
        db.close();
    }
}

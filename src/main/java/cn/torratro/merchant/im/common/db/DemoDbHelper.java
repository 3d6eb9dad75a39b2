package cn.torratro.merchant.im.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The signed-in IM user's local database. Opening it reports true to the "created" observers,
 * which then sign in to the IM service.
 */
public class DemoDbHelper {

    private static DemoDbHelper instance;
    private final Context context;
    private final MutableLiveData<Boolean> databaseCreated = new MutableLiveData<>();
    private SQLiteDatabase database;

    private DemoDbHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DemoDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DemoDbHelper(context);
        }
        return instance;
    }

    public LiveData<Boolean> getDatabaseCreatedObservable() {
        return databaseCreated;
    }

    public void initDb(String userName) {
        closeDb();
        database = context.openOrCreateDatabase("im_" + userName + ".db", Context.MODE_PRIVATE, null);
        databaseCreated.postValue(true);
    }

    public void closeDb() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}

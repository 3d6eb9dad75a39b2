package cn.torratro.merchant.im.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in IM user's local database. Opening it reports true to the "created" observers
 * that are listening then, which sign in to the IM service; a screen that starts listening later
 * waits for the next opening.
 */
public class DemoDbHelper {

    private static DemoDbHelper instance;
    private final Context context;
    private final List<MutableLiveData<Boolean>> databaseCreated = new ArrayList<>();
    private SQLiteDatabase database;

    private DemoDbHelper(Context context) {
        this.context = context;
    }

    public static synchronized DemoDbHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DemoDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    public LiveData<Boolean> getDatabaseCreatedObservable() {
        MutableLiveData<Boolean> created = new MutableLiveData<>();
        databaseCreated.add(created);
        return created;
    }

    public void initDb(String userName) {
        closeDb();
        database = context.openOrCreateDatabase("im_" + userName + ".db", Context.MODE_PRIVATE, null);
        for (MutableLiveData<Boolean> created : databaseCreated) {
            created.postValue(true);
        }
    }

    public void closeDb() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}

/*
 * SQLite helper for activation.db at version 1, with one table, active, whose columns mirror
 * ActiveBean.
 */
package priverex.cpbka.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import priverex.cpbka.core.bean.ActiveBean;

/**
 * Keeps the activation records of this install in a table of their own.
 */
public class ActivationService extends SQLiteOpenHelper {

    public ActivationService(Context context) {
        super(context, "activation.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE active (cid TEXT, imei TEXT, date TEXT, vscode INTEGER, token TEXT)");
    }

    /**
     * No upgrade steps exist, since version 1 is the only version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void activate(ActiveBean active) {
        // Each call appends a row, and with no key every repeated activation is kept. The bind
        // arguments follow the column order.
        getWritableDatabase().execSQL("INSERT INTO active (cid, imei, date, vscode, token) VALUES (?, ?, ?, ?, ?)",
                new Object[]{active.cid, active.imei, active.date, active.vscode, active.token});
    }
}

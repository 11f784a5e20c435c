package listener;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Listens to the database's "user" node and caches what arrives there in the "admodel"
 * preferences, which the next splash reads: whole numbers as ints, everything else as strings.
 */
public class AppContextHolder implements ValueEventListener {
    private final Context context;

    public AppContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        SharedPreferences.Editor editor = context.getSharedPreferences("admodel", Context.MODE_PRIVATE).edit();
        for (DataSnapshot child : snapshot.getChildren()) {
            Object value = child.getValue();
            if (value instanceof Long || value instanceof Integer) {
                editor.putInt(child.getKey(), ((Number) value).intValue());
            } else if (value != null) {
                editor.putString(child.getKey(), String.valueOf(value));
            }
        }
        editor.apply();
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}

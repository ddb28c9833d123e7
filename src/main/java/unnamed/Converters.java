package unnamed;

import androidx.room.TypeConverter;

import com.velvora.goat.model.GameDetail;
import com.google.gson.Gson;

import java.util.Date;

public final class Converters {

    /**
     * Epoch milliseconds to Date. A null column stays null both ways, so nullable date fields
     * survive a round trip.
     */
    @TypeConverter
    public final Date fromTimestamp(Long l) {
        if (l == null) {
            return null;
        }
        return new Date(l.longValue());
    }

    /**
     * A new Gson is built on every call. The column holds the Tag as JSON text.
     */
    @TypeConverter
    public final String tagToJson(GameDetail.Tag tag) {
        return new Gson().toJson(tag);
    }

    @TypeConverter
    public final GameDetail.Tag toTag(String str) {
        return new Gson().fromJson(str, GameDetail.Tag.class);
    }

    @TypeConverter
    public final Long dateToLong(Date date) {
        if (date == null) {
            return null;
        }
        return Long.valueOf(date.getTime());
    }
}

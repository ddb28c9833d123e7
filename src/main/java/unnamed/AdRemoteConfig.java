package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tornerel.ads.core.api.TorneRelAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRemoteConfig {
    public long refreshInterval;
    public int eventInterval;
    public int eventThreshold;
    public String channel;
    public List<String> eventUrls;
    public HashMap<String, String> idMap;
    public boolean prefetch;
    public ArrayList<String> iasList;

    public static AdRemoteConfig parse(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            return fromJson(jsonObject);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return null;
    }


    public static AdRemoteConfig fromJson(JSONObject json) {
        AdRemoteConfig config = new AdRemoteConfig();
        if (json != null) {
            config.channel = json.optString("c");
            config.refreshInterval = json.optLong("refresh_interval", 900) * 1000;
            config.eventInterval = json.optInt("event_interval") * 1000;
            config.eventThreshold = json.optInt("event_threshold", 1);

            JSONArray eventUrlArray = json.optJSONArray("event_url");
            if (eventUrlArray != null) {
                for (int i = 0, count = eventUrlArray.length(); i < count; ++i) {
                    String url = eventUrlArray.optString(i);
                    if (!TextUtils.isEmpty(url)) {
                        config.eventUrls.add(url);
                    }
                }
            }

            JSONArray adBid = json.optJSONArray("hrais");
            if (adBid != null) {
                for (int i = 0, count = adBid.length(); i < count; ++i) {
                    JSONObject temp = adBid.optJSONObject(i);
                    String channel = temp.optString("b");
                    String id = temp.optString("id");
                    config.idMap.put(channel, id);
                }
            }

            int pr = json.optInt("pr", 0);
            config.prefetch = pr != 0;

            JSONArray ias = json.optJSONArray("ias");
            if (ias != null) {
                for (int i = 0, count = ias.length(); i < count; ++i) {
                    JSONObject temp = ias.optJSONObject(i);
                    String channel = temp.optString("b");
                    config.iasList.add(channel);
                }
            }
        }
        return config;
    }


    public static String getDefaultServer() {
        return "http://sdkapi.example/";
    }

    public AdRemoteConfig() {
        refreshInterval = 1000 * 60 * 15;
        eventInterval = 0;
        eventThreshold = 1;
        eventUrls = new ArrayList<>();
        idMap = new HashMap<>();
        iasList = new ArrayList<>();
    }

    public static AdRemoteConfig createDefault() {
        return new AdRemoteConfig();
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    public final String pickRandom(List<String> list, String defaultStr) {
        if (list == null || list.isEmpty()) {
            return defaultStr;
        }
        Collections.shuffle(list);
        for (int i = 0; i < list.size(); i++) {
            String element = list.get(i);
            if (!TextUtils.isEmpty(element)) {
                return element;
            }
        }
        return defaultStr;
    }

    public int getEventInterval() {
        return eventInterval;
    }

    public int getEventThreshold() {
        return eventThreshold;
    }

    public String getServerUrl() {
        String url = TorneRelAds.getDefault().getTestServer();
        if (TextUtils.isEmpty(url)) {
            url = getDefaultServer();
        }
        return url;
    }

    public HashMap<String, String> getIdMap() {
        return idMap;
    }

    public ArrayList<String> getIasList() {
        return iasList;
    }

    public String getEventUrl() {
        return pickRandom(eventUrls, "");
    }

    public boolean isPrefetch() {
        return prefetch;
    }

    @NonNull
    @Override
    public String toString() {
        return "c is " + channel + ", " +
                "refresh_interval is " + refreshInterval + ", " +
                "event_interval is " + eventInterval + ", " +
                "event_threshold is " + eventThreshold + ", " +
                "event_url is " + eventUrls;
    }

}

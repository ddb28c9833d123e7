/*
 * Runnable queued by RichOxManager.loadConfig. It sends a GET to the config URL with the base
 * parameters and RichOX headers, and routes the reply to a ConfigFetchListener that holds this
 * task's manager and context.
 */
package unnamed;

import android.content.Context;

import com.richox.base.core.CommonHelper;
import com.richox.base.roxhttp.HttpUtils;
import com.richox.base.roxhttp.JsonRequestHelper;

public class ConfigFetchTask implements Runnable {

    public final RichOxManager manager;
    public final Context context;

    public ConfigFetchTask(RichOxManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        JsonRequestHelper.get(HttpUtils.generateGetUrl(CommonHelper.getROXConfigUrl(context), HttpUtils.generateRichOXHeader(), CommonHelper.generateBaseParams(context)), HttpUtils.generateRichOXHeader(), new ConfigFetchListener(this));
    }


}

/*
 * Gathers version, storage, network and device facts for an Android app, and keeps two version
 * records in the app data directory: a plain-text file game_res/compVersion and an XML file
 * game_res/verinfo.cfg whose main element carries a version attribute. The static getCurrent*
 * methods and the instance getLatest* methods read those records and compare them with the
 * versionCode of archives cached under .platformcache, which getArchiveVersionCode reads through
 * PackageManager. When a record is missing, or the compVersion record is older than the cached
 * jar, they derive a value and persist it through the write methods. SdkLoader decides whether a
 * cached archive counts as present. A lazily created singleton holds a Context that setContext
 * must supply before the instance methods run; buildEncodedDeviceInfo packs device fields into
 * JSON, then Base64-encodes and URL-encodes the result.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class GameResourceHelper {
	/**
	 * Fixed value returned by getPluginVersion, whatever Context is passed.
	 */
	public static int pluginVersion = 1015;
	/**
	 * Fixed id returned by both getAppId and getGameId, and sent as the chid field by
	 * buildEncodedDeviceInfo.
	 */
	public static int appId = 31030;
	
	/**
	 * Starts null; getInstance creates it on the first call and returns the same object
	 * afterwards.
	 */
	public static GameResourceHelper instance = null;
	
	/**
	 * Context used by every instance method that touches files or PackageManager; it stays null
	 * until setContext, and while it is null buildEncodedDeviceInfo returns an empty string.
	 */
	public Context appContext = null;
	
	/**
	 * Leaves appContext null, so callers must follow getInstance with setContext.
	 */
	public GameResourceHelper() {
		// 检查外部存储是否已挂载（结果未使用）
		Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * Reads the PublicDir manifest meta-data entry, accepting either an int or a string value.
	 * getInt returns the sentinel -65423 when the key is missing or not an int, and then the
	 * string form is tried. An exception, a null, or a leftover sentinel all give "". Example:
	 * PublicDir=7 gives "7", and a string value "games" gives "games".
	 */
	public static String getPublicDir(Context c)
	{
		String publicDir = null;
		try {
			PackageManager pkgManager = c.getPackageManager();
			ApplicationInfo appInfo = pkgManager
					.getApplicationInfo(c.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = null;
		
			if (appInfo != null) {
				bundle = appInfo.metaData;
			}
			// A null bundle makes this call throw; the catch leaves publicDir null, and the check
			// below turns that into "".
			publicDir = String.valueOf(bundle.getInt("PublicDir", -65423));
			if ("-65423".equals(publicDir))
				publicDir = bundle.getString("PublicDir");
		} catch (Exception e) {
		}
		if ((publicDir == null) || ("-65423".equals(publicDir)))
			publicDir = "";
		return publicDir;
	}
	
	/**
	 * Reads spareDomain from the excl_lb_domain preferences file. It returns "" when nothing was
	 * ever stored, and null only when the lookup throws. The mode argument depends on the SDK
	 * level: 0 below 11, otherwise 4.
	 */
	public static String getSpareDomain(Context context)
	  {
	    try
	    {
	      SharedPreferences preferences = context.getSharedPreferences("excl_lb_domain", 
	        Build.VERSION.SDK_INT < 11 ? 0 : 4);
	      String spareDomain = preferences.getString("spareDomain", "");
	      return spareDomain;
	    }
	    catch (Exception e)
	    {
	      Log.d("GamdatilBuildts", "getSpareDomain e:" + e);
	    }
	    return null;
	  }	
	
	/**
	 * Gives -1 when no file exists at the path. It gives 0 when PackageManager cannot parse the
	 * archive, because the null PackageInfo throws here and the exception is swallowed. Otherwise
	 * it gives the archive's versionCode. Callers compare these numbers, so a missing archive
	 * ranks below an unreadable one.
	 */
	public static int getArchiveVersionCode(Context appContext, String verionPath)
	{
		int version = 0;
		File vmf = new File(verionPath);
		if (!vmf.exists()){
			return -1;
		}
		try {
			PackageInfo packageinfo = appContext.getPackageManager()
					.getPackageArchiveInfo(
							verionPath, 129);
			version = packageinfo.versionCode;
		} catch (Exception e) {
		}
		return version;
	}
	
	/**
	 * 获取应用版本号码
	 */
	public static int getAppVersionCode(Context context)
	{
		int version = 0;
		try {
			PackageManager packageManager = context.getPackageManager();
			// Looks up this app's own package with no flags; NameNotFoundException yields 0, the
			// same as the starting value.
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			version = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
		return version;
	}
	
	public static int getPluginVersion(Context context) {
		return pluginVersion;
	}
	
	/**
	 * Turns the fixed plugin version into text; the result is "" only if that conversion throws or
	 * yields an empty string.
	 */
	public static String getPluginVersionString(Context context) {
		String ret = "";
		try {
			ret = String.valueOf(getPluginVersion(context));
			if( ret != null && ret.length()>0 )
				return ret;
		} catch (Exception e) {}
	    return "";
	}
	
	/**
	 * Replaces game_res/compVersion with the given text, with no trailing newline; null or blank
	 * input leaves the file untouched. Exceptions are printed and swallowed, so callers cannot
	 * tell whether the write happened.
	 */
	public static void writeCompVersionFile(String version, Context context){
		if(version == null || version.trim().length() <= 0)
			return;
		File file = new File(getDataDirPath(context) + "game_res/compVersion");
		try {
			if (file.exists()) {
				file.delete();
			}
			// Creates the game_res directory on a first write, when neither the file nor its
			// parent exists yet.
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			out.write(version.getBytes());
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Sets the main version in verinfo.cfg. An existing file has its lines joined with the line
	 * breaks dropped, and the first quoted value after "version=" that follows "<main" is swapped
	 * in place; all other text is kept.
	 */
	public static void writeMainVersionFile(String version, Context context){
		if(version == null || version.trim().length() <= 0)
			return;
		String configVersion = "";
		File file = new File(getDataDirPath(context) + "game_res/verinfo.cfg");
		try {			
			if(file.exists()){	       
		        InputStream in = new FileInputStream(file);		        
		        InputStreamReader isr = new InputStreamReader(in,"UTF-8");
		        BufferedReader reader = new BufferedReader(isr);
		        String line;
		        while((line = reader.readLine())!=null){
		        	configVersion += line;
		        }
		        in.close();
		        isr.close();
		        if(configVersion.length() > 0){
		        	StringBuilder sb = new StringBuilder(configVersion);	        		
		        	int startIndex;
		        	int index;
		        	int endIndex;
		        	startIndex = sb.indexOf("<main");
		        	if(startIndex >= 0){
		        		// Skips the five characters of "<main" so the version= search starts after
		        		// the tag name.
		        		startIndex += 5;
		        		index = sb.indexOf("version=", startIndex);
		        		if(index >= 0){
		        			// startIndex moves to the opening quote and endIndex to the closing
		        			// one. Example: <main version="12" /> with version 13 deletes the 12
		        			// between the quotes and inserts 13 right after the opening quote.
		        			startIndex = sb.indexOf("\"", index);
		        			endIndex = sb.indexOf("\"", startIndex + 1);
		        			if(startIndex >= 0 && endIndex >= 0){
		        				sb.delete(startIndex + 1, endIndex);
		        				sb.insert(startIndex + 1, version);
		        				configVersion = sb.toString();
		        			}	        			
		        		}
		        	}        		
		        }
			}
	        // Only a missing or empty file gets a fresh document; existing content with no main
	        // element is written back unchanged.
	        if(configVersion.length() == 0){
	        	String mainVersion = "<main version=\""+ version +"\" />\n";
	    		configVersion = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<verinfo>\n" 
	    				+ mainVersion 
	    				+ "</verinfo>";
	    	}
	        // A missing file gets its parent directories created first; an existing one is
	        // deleted, so the new content replaces it.
	        if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}else{
				file.delete();
			}
	        OutputStream out = new FileOutputStream(file);
	        OutputStreamWriter ow = new OutputStreamWriter(out,"UTF-8");
	        BufferedWriter writer = new BufferedWriter(ow);
	        writer.write(configVersion);
	        writer.close();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
	}
	
	/**
	 * Reads the bytes as a little-endian number, with byte i shifted left by 8*i bits. Example:
	 * {0x01, 0x02} gives 1 + (2 << 8) = 513. Beyond four bytes the shift distance wraps modulo 32,
	 * so a fifth byte is added at bit 0 again.
	 */
	public static int bytesToInt(byte[] bytes){  
	    int addr = 0;  
	    for (int i = 0; i < bytes.length; i++) {  
	        addr += (bytes[i] & 0xFF) << (i * 8);  
	    }  
	    return addr;  
	} 
	
	public static boolean isWifiConnected(Context c){
		// Context.CONNECTIVITY_SERVICE is the same "connectivity" name.
		ConnectivityManager conMgr = (ConnectivityManager)c.getSystemService("connectivity");
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		// True only when an active network exists, is connected, and reports getType() equal to 1;
		// otherwise false.
		if ((activeNetwork != null) && (activeNetwork.isConnected()) && (activeNetwork.getType() == 1)) {
			return true;
		}
		return false;
	}
		
	/**
	 * Returns the static appId, the same value getGameId returns.
	 */
	public static int getAppId(Context context) {
		return appId;
	}

	
    /**
     * Returns 1 when this app's own ApplicationInfo can be fetched and 0 when the lookup throws.
     * metaData is read but never tested, so 1 does not mean meta-data is present.
     */
    public static int hasMetaData(Context c)
    {
      PackageManager manager;
      ApplicationInfo info;
      Bundle metaData;
      try
      {
        manager = c.getPackageManager();
        info = manager.getApplicationInfo(c.getPackageName(), 128);
        metaData = info.metaData;
      }
      catch (Exception e)
      {
        return 0;
      }
      return 1;
    }
  	
  	public static int getRequiredLevel(Context c) {
  		// Constant level, sent as the type field by buildEncodedDeviceInfo.
  		return 30;
  	}	  
  	
  	public static String getDataDirPath(Context c) {
  		// Has a trailing slash, so callers append relative paths such as game_res/compVersion
  		// directly.
  		return c.getApplicationInfo().dataDir + "/";
  	}
  	
  	public static int getCachedVmVersion(Context c) {
  		// The VM jar sits in .platformcache under the name held by PlatformApplication.jarName;
  		// the result follows getArchiveVersionCode, with -1 when absent and 0 when unreadable.
  		String cacheVmPath = c.getApplicationInfo().dataDir+File.separatorChar+".platformcache";
  		cacheVmPath += File.separatorChar+PlatformApplication.jarName;
  		return getArchiveVersionCode(c, cacheVmPath);
  	}
  	
  	public static int getCachedMainVersion(Context c) {
  		String cacheMainPath = c.getApplicationInfo().dataDir+File.separatorChar+".platformcache";
  		// Same lookup for main.jar in the same cache directory.
  		cacheMainPath += File.separatorChar+"main.jar";
  		return getArchiveVersionCode(c, cacheMainPath);
  	}
  	
	/**
	 * Resolves the VM component version by comparing the compVersion record with the versionCode
	 * of the cached VM jar, and rewrites the record when the jar is newer. Any exception,
	 * including parseInt on non-numeric text, returns the last value held by serverVersion: "0" if
	 * the failure came before the read.
	 */
	public static String getCurrentCompVersion(Context context) {
		String compVersion = "-1";
		String serverVersion = "0";
		try {					
			InputStream in;			
			InputStreamReader isr;
			BufferedReader reader;
	        
			String compVersionPath = getDataDirPath(context) + "game_res/compVersion";
			File file = new File(compVersionPath);
			if(file.exists()){
				String filePath = getDataDirPath(context);
				// vm.zip in apk/, or failing that vm.zip.dload, counts as a local package; with
				// neither present and no cached platform, the result is "-1" and nothing is
				// written.
				File mf = new File( filePath + "apk/vm.zip");
				
				if(!mf.exists() )
					mf = new File( filePath + "apk/vm.zip.dload");
				
				if(!SdkLoader.isPlatformCached(context) && !mf.exists()){
					return "-1";
				}
				in = new FileInputStream(file);
				isr = new InputStreamReader(in,"UTF-8");
				reader = new BufferedReader(isr);				
		        serverVersion = reader.readLine();
		        // Taken before the blank-line fallback, so a blank record becomes the cached code
		        // itself and is returned. Example: record 5 with cached jar 7 gives 5 < 7, so "7"
		        // is returned and written; record 9 returns "9" with no write. With no cached jar
		        // the code is -1, so any numeric record is returned.
		        int vmZipVersion = getCachedVmVersion(context);
		        in.close();
		        if(serverVersion == null || serverVersion.length() == 0) {
		        	Log.d("GamdatilBuildts", "getCurrentCompVersion context compVersion:" + serverVersion);
		        	serverVersion = String.valueOf(getCachedVmVersion(context));
		        }
		        
		        int comp = Integer.parseInt(serverVersion);
		        // 本地记录的版本不低于缓存版本时直接返回，不回写
		        if(comp >= vmZipVersion)
		        	return serverVersion;
		        compVersion = String.valueOf(vmZipVersion);
			}else{
				// With no record, a cached platform is required; otherwise the result is "-1" and
				// no file is created.
				if(!SdkLoader.isPlatformCached(context)){
					return "-1";
				}
				String cacheDirPath = context.getApplicationInfo().dataDir+File.separatorChar+".platformcache";
				String vmJarPath = cacheDirPath+File.separatorChar+PlatformApplication.jarName;
				File tmpVm = new File(cacheDirPath+File.separatorChar+"tmp/vm"+File.separatorChar+PlatformApplication.jarName);
				File cachedVmJar = new File(vmJarPath);
				// A jar staged under tmp/vm with none in the cache directory counts as one version
				// above the cached one. Because getCachedVmVersion returns -1 for the missing jar,
				// this yields "0".
				if(tmpVm.exists() && !cachedVmJar.exists()){
					compVersion = String.valueOf(getCachedVmVersion(context) + 1);
				}else{
					compVersion = String.valueOf(getCachedVmVersion(context));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return serverVersion;
		}
		try {
			// Reached only when the record was missing or older than the cached jar. Persisting
			// the result sends the next call down the early-return path.
			writeCompVersionFile(compVersion, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return compVersion;
	}
	
	/**
	 * 获取当前版本
	 */
	public static String getCurrentMainVersion(Context context) {
		// Uses the same scheme for main.jar and verinfo.cfg, with one difference: an existing
		// config is returned as read, with no comparison against the cached jar and no write-back.
		// An exception returns localVersion, which is "0" unless the parser had already set it.
		String mainVersion = "-1";
		String localVersion = "0";
		try {	
			String mainVersionPath = getDataDirPath(context) + "game_res/verinfo.cfg";
			File file = new File(mainVersionPath);
			if (file.exists()) {
				String filePath = getDataDirPath(context);
				File mf = new File(filePath + "apk/main.zip");
				if (!mf.exists())
					mf = new File(filePath + "apk/main.zip.dload");
				if ((!SdkLoader.isMainJarCached(context)) && (!mf.exists())) {
					return "-1";
				}
				InputStream in = new FileInputStream(file);
				
				// Reads the whole file into memory so the pull parser can be given a single
				// stream.
				byte[] buffer = new byte[1024];
				int count;
				StringBuilder sb = new StringBuilder();
				while ((count = in.read(buffer)) > 0) {
					String contentS = new String(buffer, 0, count, "UTF-8");
					sb.append(contentS);
				}
				 in.close();
				String configXml = sb.toString();
				if ((configXml != null) && (configXml.trim() != null)
						&& (configXml.trim().length() > 0)) {
					ByteArrayInputStream inputStream = new ByteArrayInputStream(
							configXml.getBytes());
					XmlPullParser parser = Xml.newPullParser();
		            parser.setInput(inputStream,"UTF-8");   //为Pull解释器设置要解析的XML数据   
		            int eventType = parser.getEventType(); 
		            // Walks every event. Each start tag named main, in any letter case, overwrites
		            // localVersion, so the last one wins. A main tag with no version attribute
		            // sets it to null, and a file with no main tag leaves it at "0", which is
		            // returned as is.
		            while (eventType != XmlPullParser.END_DOCUMENT) {
		            	switch (eventType) {
						case XmlPullParser.START_TAG :
							if (parser.getName().equalsIgnoreCase("main")) {
								localVersion = parser.getAttributeValue(null, "version");
							} 
							break;
						}
		        		eventType = parser.next();
		            }
		            inputStream.close();
				}
				int zipVersion = getCachedMainVersion(context);
				// A null or empty attribute falls back to the cached main.jar versionCode, which
				// is -1 when the jar is absent.
				if ((localVersion == null) || (localVersion.length() == 0)) {
					Log.d("GamdatilBuildts",
							"getCurrentMainVersion context mainVersion:" + localVersion);
					localVersion = String.valueOf(getCachedMainVersion(context));
				}
				// 配置文件中已有版本，直接返回，不回写
				return localVersion;
			} else {
				// With no verinfo.cfg, a cached main jar is required; otherwise the result is "-1"
				// and nothing is written.
				if (!SdkLoader.isMainJarCached(context)) {
					return mainVersion;
				}
				String cacheDirPath = context.getApplicationInfo().dataDir
						+ File.separatorChar + ".platformcache";
				String localJarPath = cacheDirPath + File.separatorChar + "main.jar";
				File tmpMain = new File(cacheDirPath + File.separatorChar
						+ "tmp/main" + File.separatorChar + "main.jar");
				File cachedMainJar = new File(localJarPath);
				// A main.jar staged under tmp/main with none in the cache counts as one above the
				// cached version; a missing jar gives -1 + 1 = 0.
				if ((tmpMain.exists()) && (!cachedMainJar.exists())) {
					mainVersion = String.valueOf(getCachedMainVersion(context) + 1);
				} else {
					mainVersion = String.valueOf(getCachedMainVersion(context));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return localVersion;
		}
		try {
			// Only the branch without a config reaches this point, creating verinfo.cfg with the
			// derived version.
			writeMainVersionFile(mainVersion, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainVersion;
	}

	/**
	 * Collects app and device fields and adds each non-empty one to a JSON object under a short
	 * key, along with constant gver and glvl values and the package name. The JSON text is
	 * Base64-encoded and then URL-encoded, so characters such as +, / and = become percent
	 * escapes. Returns "" when there is no context, and also when encoding throws.
	 */
	public String buildEncodedDeviceInfo() {
		if (appContext == null)
			return "";
		// String.valueOf of an int is never null or empty, so the chid, subchid, vercode and type
		// checks below always pass.
		String chid = String.valueOf(getGameId());
		String subchid = String.valueOf(getSubChannel());
		String vercode = String.valueOf(getAppVersionCode(appContext));
		String type = String.valueOf(getRequiredLevel(appContext));
		
		String sdk = getSdkVersionString();
		String andver = getAndroidVersion();
		String model = getDeviceModel();
		// The imei key carries the Android ID. getIMSI always returns "", so the imsi key is never
		// added.
		String imei = getAndroidId(appContext);
		String imsi = getIMSI(appContext);		
		String snm = getScreenResolution(appContext);		
		String opt = getNetworkType(appContext);
		
		String meminfo = getTotalMemory();
		JSONObject jsonObject = new JSONObject();
		String dstStr = "";
		try {
			if ((chid != null) && (chid.length() > 0)) {
				jsonObject.put("chid", chid);
			}
			
			if ((subchid != null) && (subchid.length() > 0))
				jsonObject.put("subchid", subchid);
			if ((vercode != null) && (vercode.length() > 0))
				jsonObject.put("vercode", vercode);
			if ((type != null) && (type.length() > 0)) {
				jsonObject.put("type", type);
			}

			
			jsonObject.put("gver", "1");
			jsonObject.put("glvl", "1");			
			
			if ((sdk != null) && (sdk.length() > 0)) {
				jsonObject.put("sdkver", sdk);
			}

			
			if ((andver != null) && (andver.length() > 0)) {
				jsonObject.put("andver", andver);
			}
			
			if ((model != null) && (model.length() > 0)) {
				jsonObject.put("model", model);
			}
			if ((snm != null) && (snm.length() > 0)) {
				jsonObject.put("screen", snm);
			}
			if((opt != null) && (opt.length() > 0)) {
				jsonObject.put("nettype", opt);
			}
			if ((imei != null) && (imei.length() > 0)) {
				jsonObject.put("imei", imei);
			}
			if ((imsi != null) && (imsi.length() > 0)) {
				jsonObject.put("imsi", imsi);
			}
			if ((meminfo != null) && (meminfo.length() > 0)) {
				jsonObject.put("meminfo", meminfo);
			}
			jsonObject.put("pkgname", appContext.getPackageName());

			
			String json = jsonObject.toString();
			// Base64 applies to the platform-default byte encoding of the JSON text.
			dstStr = Base64.encodeToString(json.getBytes(), 0);			
			dstStr = URLEncoder.encode(dstStr, "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dstStr;
	}
	
	public String getSdkVersionString() {
		String sdkVersion = "";
		try {
			int version = Build.VERSION.SDK_INT;

			// Decimal API level, for example "28".
			sdkVersion = Integer.toString(version);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sdkVersion;
	}

	public String getScreenResolution(Context context) {
		String snm = "";
		try {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			int w = dm.widthPixels;
			int h = dm.heightPixels;
			// Width first, then height, in pixels, for example "1080x1920"; the result is "" if
			// the metrics lookup throws.
			snm = w + "x" + h;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return snm;
	}

	/**
	 * Returns the first signing certificate as its hex character string, cut to at most 128
	 * characters; the result is "" if the lookup throws or no signature is present.
	 */
	public String getAppSignature(Context context) {
		String appSessig = "";
		try {
			PackageManager pkManager = context.getPackageManager();
			PackageInfo packageInfo = pkManager.getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			appSessig = packageInfo.signatures[0].toCharsString();
			if (appSessig != null && appSessig.length() > 128)
				appSessig = appSessig.substring(0, 128);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appSessig;
	}

	/**
	 * Parses the second whitespace-separated token of the first /proc/meminfo line, a kB figure.
	 * Below 1024 it is reported in KB, below 1024*1024 as whole MB, and otherwise as GB with two
	 * decimals. Example: 3906250 / 1048576 = 3.725..., giving "3.73GB". A read failure leaves 0,
	 * giving "0KB".
	 */
	public String getTotalMemory() {
		long AvailRAM = 0;
		try {
			BufferedReader reader = new BufferedReader(
					new FileReader("/proc/meminfo"), 8192);
			String line = reader.readLine();
			AvailRAM = Long.valueOf(line.split("\\s+")[1]);
			reader.close();
		} catch (Exception e) {

		}
		if (AvailRAM < 1024) {
			return String.valueOf(AvailRAM) + "KB";
		}
		if (AvailRAM < 1024 * 1024) {
			return String.valueOf(AvailRAM / 1024) + "MB";
		}
		// Locale.ENGLISH keeps the decimal separator a dot on every device locale.
		return String.format(Locale.ENGLISH, "%.2fGB",
				(float) AvailRAM / 1024 / 1024);
	}

	public void setContext(Context context) {
		// Must run before any instance method that uses appContext; the context is kept as given.
		appContext = context;
	}
	
	public static GameResourceHelper getInstance() {
		if (instance == null) {
			instance = new GameResourceHelper();
		}
		return instance;
	}
	
	public String getIMSI(Context context) {
		String imsi = "";
		// Always empty; the context argument is ignored.
		return imsi;
	}
	
	public String getNetworkType(Context context) {
		String netType = "";
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();			
			if(info != null)
				netType = info.getTypeName() + info.getSubtypeName();			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return netType;
	}
	
	public String getAndroidId(Context context) {
		String androidId = "";
		try {
			// Settings can return null when the value is unset; buildEncodedDeviceInfo then skips
			// the imei key.
			androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return androidId;
	}
	
	public String getDeviceModel() {
		String model = "";
		try {
			// Raw Build.MODEL string, sent as the model field.
			model = android.os.Build.MODEL;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

	
	/**
	 * 获取sdcard根目录路径
	 */
	public static String getExternalStorageDir() {
		File sdcardDir = Environment.getExternalStorageDirectory();
		// Returns the path without checking whether the storage is mounted.
		return sdcardDir.toString();
	}
	
	public String getAndroidVersion() {
		String andver = "";
		try {
			// Release string such as "9", sent as the andver field.
			andver = android.os.Build.VERSION.RELEASE;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return andver;
	}
	
	/**
	 * @desc 复制文件.
	 *     
	 * @param source 源文件
	 * @param target 目标文件
	 * @throws IOException
	 */
	public void copyFile(File source, File target) throws IOException
	{
		Log.d("GamdatilBuildts", "copyFile " + source.getPath() + " to " + target.getPath());
		
		// Skips only when the two path strings are equal, so different spellings of the same file
		// are not detected.
		if (source.getPath().equals(target.getPath()))
			return;

		// The source is opened before the try. If opening the target fails, the finally block
		// still closes the source, and the nested finally closes the target even when closing the
		// source throws.
		InputStream in = new BufferedInputStream(new FileInputStream(source));
		OutputStream out = null;
		try {
			// Creates the target, or truncates it when it already exists.
			out = new BufferedOutputStream(new FileOutputStream(target));
			byte []buffer = new byte[8192];

			int count;

			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			
			out.flush();
		} finally {
			try {
				in.close();
			} finally {
				if (out != null)
					out.close();
			}
		}
	}
	public int getGameId() {
		// Same fixed appId as getAppId.
		return appId;
	}
	
	public  int getSubChannel(){
		
		// Returns 1 when this app's ApplicationInfo is fetched and 0 when anything throws,
		// including a null appContext. metaData is never read.
		int vercode = 0;
		try {			
            PackageManager manager = appContext.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(appContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            vercode = 1;
        } catch (Exception e) {
        	Log.d("GamdatilBuildts", "getApkSubCh e:" +e);
        }
        return vercode;
	}
	
	public int getVmVersion() {
		// Needs setContext first; a null appContext throws from getApplicationInfo without being
		// caught.
		return getCachedVmVersion(appContext);
	}
	
	public Context getContext(){
		return appContext;
	}
	
	// 写入资源包内容
	public void writeCompVersion(String ver) {
		// Works like writeCompVersionFile, but resolves the data directory from appContext.
		if (ver == null || ver.trim().length() <= 0)
			return;
			
		File file = new File(getDataDirPath(appContext) + "game_res/compVersion");
		try {
			if (file.exists()) {
				file.delete();
			}
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			out.write(ver.getBytes());
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}		
	}
	
	/*
	 * 写入默认首包版本信息
	 */
	public void writeMainVersion(String ver) {
		
		// Works like writeMainVersionFile using appContext, with the same in-place swap of the
		// main version attribute or a fresh document when the file is missing or empty.
		if(ver == null || ver.trim().length() <= 0)
			return;
		String configVersion = "";
		File file = new File(getDataDirPath(appContext) + "game_res/verinfo.cfg");
		try {					
			if(file.exists()){	       
		        InputStream in = new FileInputStream(file);		        
		        InputStreamReader isr = new InputStreamReader(in,"UTF-8");
		        BufferedReader reader = new BufferedReader(isr);
		        String line;
		        while((line = reader.readLine())!=null){
		        	configVersion += line;
		        }
		        in.close();
		        isr.close();
		        if(configVersion.length() > 0){
		        	StringBuilder sb = new StringBuilder(configVersion);	        		
		        	int startIndex;
		        	int index;
		        	int endIndex;
		        	startIndex = sb.indexOf("<main");
		        	if(startIndex >= 0){
		        		startIndex += 5;
		        		index = sb.indexOf("version=", startIndex);
		        		if(index >= 0){
		        			startIndex = sb.indexOf("\"", index);
		        			endIndex = sb.indexOf("\"", startIndex + 1);
		        			if(startIndex >= 0 && endIndex >= 0){
		        				sb.delete(startIndex + 1, endIndex);
		        				sb.insert(startIndex + 1, ver);
		        				configVersion = sb.toString();
		        			}	        			
		        		}
		        	}        		
		        }
			}
			
	        if(configVersion.length() == 0){
	        	String mainVersion = "<main version=\""+ ver +"\" />\n";
	    		configVersion = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<verinfo>\n" 
	    				+ mainVersion 
	    				+ "</verinfo>";
	    	}
	        
	        if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}else{
				file.delete();
			}
	        
	        OutputStream out = new FileOutputStream(file);
	        OutputStreamWriter ow = new OutputStreamWriter(out,"UTF-8");
	        BufferedWriter writer = new BufferedWriter(ow);
	        writer.write(configVersion);
	        writer.close();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}		
	}
	
	/**
	 * Returns the bytes free at a path. Up to SDK 8 it multiplies StatFs available blocks by block
	 * size, with a long cast so that, for example, 1,000,000 blocks of 4096 bytes gives
	 * 4,096,000,000 instead of overflowing an int. On later levels a non-directory path is
	 * replaced by its parent before File.getFreeSpace.
	 */
	public static long getFreeSpace2(String path){
		long size = 0l;
		if (Build.VERSION.SDK_INT<=8)
        {
            StatFs stat = new StatFs(path);
            size = stat.getAvailableBlocks() * (long) stat.getBlockSize();
        }else
        {
            File file = new File(path);
            if (!file.isDirectory())
                file = file.getParentFile();
            size = file.getFreeSpace();
        }
		return size;
	}
	/*
	 * 获取最新compVersion
	*/	
	public String getLatestCompVersion() {
		// Works like getCurrentCompVersion, but uses appContext, getVmVersion and
		// writeCompVersion. serverVersion starts as null here, so an exception before the record
		// is read returns null instead of "0".
		String compVersion = "-1";
		String serverVersion = null;
		try {					
			InputStream in;			
			InputStreamReader isr;
			BufferedReader reader;
	        
			String compVersionPath = getDataDirPath(appContext) + "game_res/compVersion";
			File file = new File(compVersionPath);
			if(file.exists()){
				String filePath = getDataDirPath(appContext);
				File mf = new File( filePath + "apk/vm.zip");
				
				if(!mf.exists() )
					mf = new File( filePath + "apk/vm.zip.dload");
				
				if(!SdkLoader.isPlatformCached(appContext) && !mf.exists()){
					return "-1";
				}
				in = new FileInputStream(file);
				isr = new InputStreamReader(in,"UTF-8");
				reader = new BufferedReader(isr);				
		        serverVersion = reader.readLine();
		        int vmZipVersion = getVmVersion();
		        in.close();
		        if(serverVersion == null || serverVersion.length() == 0) {
		        	Log.d("GamdatilBuildts", "getCurrentCompVersion compVersion:" + serverVersion);
		        	serverVersion = String.valueOf(getCachedVmVersion(appContext));
		        }
		        
		        int comp = Integer.parseInt(serverVersion);
		        // 本地记录的版本不低于缓存版本时直接返回，不回写
		        if(comp >= vmZipVersion)
		        	return serverVersion;
		        compVersion = String.valueOf(vmZipVersion);
			}else{
				if(!SdkLoader.isPlatformCached(appContext)){
					return "-1";
				}
				String cacheDirPath = appContext.getApplicationInfo().dataDir+File.separatorChar+".platformcache";
				String vmJarPath = cacheDirPath+File.separatorChar+PlatformApplication.jarName;
				File tmpVm = new File(cacheDirPath+File.separatorChar+"tmp/vm"+File.separatorChar+PlatformApplication.jarName);
				File cachedVmJar = new File(vmJarPath);
				if(tmpVm.exists() && !cachedVmJar.exists()){
					compVersion = String.valueOf(getVmVersion() + 1);
				}else{
					compVersion = String.valueOf(getVmVersion());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return serverVersion;
		}
		try {
			writeCompVersion(compVersion);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return compVersion;
	}
	
	/*
	 * 获取最新mainVersion
	*/
	public String getLatestMainVersion() {
		// Works like getCurrentMainVersion, but uses appContext and getLocalMainVersion. An
		// existing config is returned as parsed, and only the branch without a config writes one,
		// through the static writeMainVersionFile.
		String mainVersion = "-1";
		String localVersion = "0";
		try {					
			InputStream in;
	        
			String mainVersionPath = getDataDirPath(appContext) + "game_res/verinfo.cfg";
			File file = new File(mainVersionPath);
			if(file.exists()){
				String filePath = getDataDirPath(appContext);
				File mf = new File( filePath + "apk/main.zip");
				
				if(!mf.exists() )
					mf = new File( filePath + "apk/main.zip.dload");
				
				if(!SdkLoader.isMainJarCached(appContext) && !mf.exists()){
					return "-1";
				}
						
				in = new FileInputStream(file);
				
				byte[] buffer = new byte[1024];
				int	count;
				StringBuilder sb = new StringBuilder();
				while ((count = in.read(buffer)) > 0) {
					String contentS = new String(buffer, 0, count, "UTF-8");
					sb.append(contentS);
				}
				 in.close();
				String configXml = sb.toString();			
				 

				if(configXml != null && configXml.trim() != null && configXml.trim().length() > 0 ){
					ByteArrayInputStream inputStream = new ByteArrayInputStream(configXml.getBytes());
					XmlPullParser parser = Xml.newPullParser();
		            parser.setInput(inputStream,"UTF-8");   //为Pull解释器设置要解析的XML数据   
		            int eventType = parser.getEventType(); 
		            while (eventType != XmlPullParser.END_DOCUMENT) {		            	
		            	switch (eventType) {	
						case XmlPullParser.START_TAG:
							if(parser.getName().equalsIgnoreCase("main")){
								localVersion = parser.getAttributeValue(null, "version");
							}
							break;	
						}
		        		eventType = parser.next();		        		
		            }
		            
		            inputStream.close();
				}				
		        int mainZipVersion = getLocalMainVersion();
				if (localVersion == null || localVersion.length() == 0) {
					Log.d("GamdatilBuildts", "getCurrentMainVersion mainVersion:" + localVersion);
					localVersion = String.valueOf(getLocalMainVersion());
				}
		        
				// 配置文件中已有版本，直接返回，不回写
		        return localVersion;
			}else{
				if(!SdkLoader.isMainJarCached(appContext)){
					return "-1";
				}
				String cacheDirPath = appContext.getApplicationInfo().dataDir + File.separatorChar + ".platformcache";
				String localJarPath = cacheDirPath+File.separatorChar+"main.jar";
				File tmpMain = new File(cacheDirPath+File.separatorChar+"tmp/main"+File.separatorChar+"main.jar");
				File cachedMainJar = new File(localJarPath);
				if(tmpMain.exists() && !cachedMainJar.exists()){
					// A staged tmp/main jar with no cached main.jar gives -1 + 1 = 0.
					mainVersion = String.valueOf(getLocalMainVersion() + 1);
				}else{
					mainVersion = String.valueOf(getLocalMainVersion());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return localVersion;
		}
		try {
			writeMainVersionFile(mainVersion, appContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainVersion;
	}
		
	/**
	 * 获取当前mainVersion
	 */
	public int getLocalMainVersion() {
		// Gives -1 when main.jar is absent from .platformcache and 0 when it cannot be parsed;
		// requires appContext.
		return getCachedMainVersion(appContext);
	}
	
	public int getExpVersion(){
		
		// Returns 1 when this app's ApplicationInfo is fetched and 0 on any exception, including a
		// null appContext; the meta-data bundle is fetched but never read.
		int vercode = 0;
		try {			
            PackageManager manager = appContext.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(appContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = null;
            if(info != null){
            	metaData = info.metaData;
            }            
            vercode = 1;
        } catch (Exception e) {
        	Log.d("GamdatilBuildts", "getExpVersion e:" +e);
        }
        return vercode;
	}
}

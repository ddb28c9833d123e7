/*
 * Sends signed requests to a remote user service, and every method follows one path. It reads a
 * target string from a DebugText getter and the channel from RichOxManager, and fails the callback
 * with -1 if either is empty. It then builds a parameter map, signs it with
 * FissionUtil.buildParametersWithSigned and sends it through requestFission. Each listener parses
 * the JSON reply, treats code 0 as success and turns any other code, transport failure or parse
 * error into onFailed. A lazily created singleton holds currentUserId, which fetchUser and
 * createUser set and pass to RichOX.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.richox.base.CommonCallback;
import com.richox.base.RichOX;
import com.richox.base.bean.user.SpecificUserInfo;
import com.richox.base.bean.user.UserBean;
import com.richox.base.bean.user.UserTokenBean;
import com.richox.base.http.FissionUtil;
import com.richox.base.http.JsonRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FissionUserApi {
	public static FissionUserApi instance;
	/**
	 * Id of the last user returned by fetchUser or createUser on this instance, also handed to
	 * RichOX.setUserId.
	 */
	public String currentUserId;

	/**
	 * Sends the ads id and the invite code, then reports true on reply code 0; otherwise it passes
	 * on the reply's code with a message read from the reply.
	 */
	public void submitInviteCode(final String inviteCode, final CommonCallback<Boolean> callback) {
		final Context context = RichOX.getContext();
		String m = DebugText.getHeaderText();
		String h = RichOxManager.getInstance().getChannel();

		// This guard runs before any request: an empty target or channel calls onFailed(-1, ...)
		// on the caller's thread and returns, so failure can arrive before this method returns.
		if (TextUtils.isEmpty(m) || TextUtils.isEmpty(h)) {
			callback.onFailed(-1, StringDecoder.decode(""));
			return;
		}
		Map<String, String> kc = new HashMap<String, String>();
		kc.put(StringDecoder.decode(""), RichOxManager.getInstance().getAdsId());
		kc.put(StringDecoder.decode(""), inviteCode);

		// The signed map is what gets sent, not kc itself; every method here passes null as the
		// second argument.
		FissionUtil.requestFission(m, null, FissionUtil.buildParametersWithSigned(context, kc), new JsonRequestHelper.OnRequestListener() {
			@Override
			public void onFail(int errCode) {
				// A transport failure passes the request's error code through unchanged.
				callback.onFailed(errCode, StringDecoder.decode(""));
			}

			@Override
			public void onSuccess(String response) {
				try {
					JSONObject ret = new JSONObject(response);
					int errCode = ret.optInt(StringDecoder.decode(""));
					if (errCode == 0) {
						callback.onSuccess(true);
					} else {
						callback.onFailed(errCode, ret.optString(StringDecoder.decode("")));
					}
				} catch (Exception | Error e) {
					// The catch also covers Error and any exception thrown by callback.onSuccess
					// itself, so a callback that throws on success also receives onFailed(-1,
					// ...).
					e.printStackTrace();
					callback.onFailed(-1, StringDecoder.decode(""));
				}
			}
		});
	}

	public static FissionUserApi getInstance() {
		// Double-checked creation: the outer test skips locking once an instance exists, and the
		// inner test stops two threads that both saw null from each creating one.
		if (instance == null) {
			synchronized (FissionUserApi.class) {
				if (instance == null) {
					instance = new FissionUserApi();
				}
			}
		}
		return instance;
	}

	/**
	 * Sends page, pageSize and keyword, then turns the reply's array into a UserBean list.
	 */
	public void searchUsers(int page, int pageSize, String keyword, final CommonCallback<List<UserBean>> callback) {
		Context context = RichOX.getContext();
		String loadAdType = DebugText.getDetailText();
		String appKey = RichOxManager.getInstance().getChannel();

		if (TextUtils.isEmpty(loadAdType) || TextUtils.isEmpty(appKey)) {
			callback.onFailed(-1, StringDecoder.decode(""));
			return;
		}

		Map<String, String> params = new HashMap<String, String>();
		// Numbers go as decimal strings, e.g. page 2 and pageSize 20 become 2 and 20.
		params.put(StringDecoder.decode(""), page + "");
		params.put(StringDecoder.decode(""), pageSize + "");
		params.put(StringDecoder.decode(""), keyword);

		FissionUtil.requestFission(loadAdType, null, FissionUtil.buildParametersWithSigned(context, params), new JsonRequestHelper.OnRequestListener() {
			@Override
			public void onSuccess(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					int errCode = jsonObject.optInt(StringDecoder.decode(""));
					if (errCode == 0) {
						JSONArray data = jsonObject.optJSONArray(StringDecoder.decode(""));
						List<UserBean> dataList = new ArrayList<>();
						// A missing array still counts as success and yields an empty list.
						if (data != null) {
							int length = data.length();
							for (int i = 0; i < length; i++) {
								JSONObject temp = data.getJSONObject(i);
								// Each element is turned back into text so UserBean.fromJson can
								// parse it.
								UserBean user = UserBean.fromJson(temp.toString());
								dataList.add(user);
							}
						}
						callback.onSuccess(dataList);
					} else {
						callback.onFailed(errCode, jsonObject.optString(StringDecoder.decode("")));
					}
				} catch (Exception | Error e) {
					e.printStackTrace();
					callback.onFailed(-1, StringDecoder.decode(""));
				}
			}

			@Override
			public void onFail(int errCode) {
				callback.onFailed(errCode, StringDecoder.decode(""));
			}
		});
	}

	/**
	 * Sends the current time, status, a fixed decoded value and, optionally, status2, then expects
	 * a single user object in the reply.
	 */
	public void fetchUser(int status, String status2, final CommonCallback<UserBean> callback) {
		final Context context = RichOX.getContext();
		String key = DebugText.getTipText();
		String isDebuggable = RichOxManager.getInstance().getChannel();

		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(isDebuggable)) {
			callback.onFailed(-1, StringDecoder.decode(""));
			return;
		}

		Map<String, String> c = new HashMap<String, String>();
		// Milliseconds since the epoch, sent as a decimal string.
		c.put(StringDecoder.decode(""), System.currentTimeMillis() + "");
		c.put(StringDecoder.decode(""), status + "");
		c.put(StringDecoder.decode(""), StringDecoder.decode(""));

		// When status2 is null or empty its key is left out entirely.
		if (!TextUtils.isEmpty(status2)) {
			c.put(StringDecoder.decode(""), status2);
		}

		FissionUtil.requestFission(key, null, FissionUtil.buildParametersWithSigned(context, c), new JsonRequestHelper.OnRequestListener() {
			@Override
			public void onSuccess(String response) {
				try {
					JSONObject cj = new JSONObject(response);
					int cc = cj.optInt(StringDecoder.decode(""));
					if (cc == 0) {
						// If the reply has no object under that key, toString on null throws and
						// the catch reports -1.
						UserBean user = UserBean.fromJson(cj.optJSONObject(StringDecoder.decode("")).toString());
						if (user != null) {
							// The callback runs before currentUserId and RichOX are updated, so
							// code inside onSuccess still sees the previous id.
							callback.onSuccess(user);
							currentUserId = user.getId();

							RichOX.setUserId(currentUserId);
						} else {
							callback.onFailed(-1, StringDecoder.decode(""));
						}
					} else {
						callback.onFailed(cc, cj.optString(StringDecoder.decode("")));
					}
				} catch (Exception | Error e) {
					e.printStackTrace();
					callback.onFailed(-1, StringDecoder.decode(""));
				}
			}

			@Override
			public void onFail(int errCode) {
				callback.onFailed(errCode, StringDecoder.decode(""));
			}
		});
	}

	/**
	 * Same flow as submitInviteCode but sends only the ads id; success is reported as true.
	 */
	public void verifyAccount(final CommonCallback<Boolean> callback) {
		final Context context = RichOX.getContext();
		String m = DebugText.getSummaryText();
		String h = RichOxManager.getInstance().getChannel();

		if (TextUtils.isEmpty(m) || TextUtils.isEmpty(h)) {
			callback.onFailed(-1, StringDecoder.decode(""));
			return;
		}
		Map<String, String> kc = new HashMap<String, String>();
		kc.put(StringDecoder.decode(""), RichOxManager.getInstance().getAdsId());

		FissionUtil.requestFission(m, null, FissionUtil.buildParametersWithSigned(context, kc), new JsonRequestHelper.OnRequestListener() {
			@Override
			public void onFail(int errCode) {
				callback.onFailed(errCode, StringDecoder.decode(""));
			}

			@Override
			public void onSuccess(String response) {
				try {
					JSONObject ret = new JSONObject(response);
					int errCode = ret.optInt(StringDecoder.decode(""));
					if (errCode == 0) {
						callback.onSuccess(true);
					} else {
						callback.onFailed(errCode, ret.optString(StringDecoder.decode("")));
					}
				} catch (Exception | Error e) {
					e.printStackTrace();
					callback.onFailed(-1, StringDecoder.decode(""));
				}
			}
		});
	}

	/**
	 * Arguments are not sent in their declared order: status2 goes in before the fixed value and
	 * status after it, while status3 is optional. On success this updates currentUserId just as
	 * fetchUser does.
	 */
	public void createUser(String status, String status2, String status3, final CommonCallback<UserBean> callback) {
		final Context context = RichOX.getContext();
		String key = DebugText.getHintText();
		String isDebuggable = RichOxManager.getInstance().getChannel();
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(isDebuggable)) {
			callback.onFailed(-1, StringDecoder.decode(""));
			return;
		}
		Map<String, String> c = new HashMap<String, String>();
		c.put(StringDecoder.decode(""), System.currentTimeMillis() + "");
		c.put(StringDecoder.decode(""), status2);
		c.put(StringDecoder.decode(""), StringDecoder.decode(""));
		c.put(StringDecoder.decode(""), status);

		if (!TextUtils.isEmpty(status3)) {
			c.put(StringDecoder.decode(""), status3);
		}

		FissionUtil.requestFission(key, null, FissionUtil.buildParametersWithSigned(context, c), new JsonRequestHelper.OnRequestListener() {
			@Override
			public void onSuccess(String response) {
				try {
					JSONObject ret = new JSONObject(response);
					int code = ret.optInt(StringDecoder.decode(""));
					if (code == 0) {
						UserBean user = UserBean.fromJson(ret.optJSONObject(StringDecoder.decode("")).toString());
						if (user != null) {
							callback.onSuccess(user);
							currentUserId = user.getId();
							RichOX.setUserId(currentUserId);
						} else {
							callback.onFailed(-1, StringDecoder.decode(""));
						}
					} else {
						callback.onFailed(code, ret.optString(StringDecoder.decode("")));
					}
				} catch (Exception | Error e) {
					e.printStackTrace();
					callback.onFailed(-1, StringDecoder.decode(""));
				}
			}

			@Override
			public void onFail(int errCode) {
				callback.onFailed(errCode, StringDecoder.decode(""));
			}
		});
	}

	/**
	 * Joins the ids into one parameter, sends it with the ads id and returns one SpecificUserInfo
	 * per array element.
	 */
	public void getSpecificUsers(List<String> userIds, final CommonCallback<List<SpecificUserInfo>> callback) {
		Context context = RichOX.getContext();
		String m = DebugText.getMessageText();
		String h = RichOxManager.getInstance().getChannel();

		if (TextUtils.isEmpty(m) || TextUtils.isEmpty(h)) {
			callback.onFailed(-1, StringDecoder.decode(""));
			return;
		}
		// userIds must not be null, or the loop throws before any callback. An empty list leaves
		// this empty, so the trim below is skipped.
		String userIdStr = "";
		for (String temp : userIds) {
			// Each id goes with the text so far through TextAppender.append, and the step below
			// then removes the last character of the final result.
			userIdStr = TextAppender.append("", new StringBuilder().append(userIdStr).append(temp));
		}

		// drop the trailing separator
		if (userIdStr.length() > 0) {
			userIdStr = userIdStr.substring(0, userIdStr.length() - 1);
		}
		Map<String, String> kc = new HashMap<String, String>();
		kc.put(StringDecoder.decode(""), RichOxManager.getInstance().getAdsId());
		kc.put(StringDecoder.decode(""), userIdStr);

		FissionUtil.requestFission(m, null, FissionUtil.buildParametersWithSigned(context, kc), new JsonRequestHelper.OnRequestListener() {
			@Override
			public void onFail(int errCode) {
				callback.onFailed(errCode, StringDecoder.decode(""));
			}

			@Override
			public void onSuccess(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					int errCode = jsonObject.optInt(StringDecoder.decode(""));
					if (errCode == 0) {
						// The list sits inside a nested object. If that object is missing, the
						// next line throws and -1 is reported; if only the list is missing, an
						// empty list is returned.
						JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(""));
						JSONArray list = data.optJSONArray(StringDecoder.decode(""));
						List<SpecificUserInfo> dataList = new ArrayList<>();
						if (list != null) {
							int length = list.length();
							for (int i = 0; i < length; i++) {
								JSONObject temp = list.getJSONObject(i);
								SpecificUserInfo info = SpecificUserInfo.fromJson(temp.toString());
								dataList.add(info);
							}
						}
						callback.onSuccess(dataList);
					} else {
						callback.onFailed(errCode, jsonObject.optString(StringDecoder.decode("")));
					}
				} catch (Exception | Error e) {
					e.printStackTrace();
					callback.onFailed(-1, StringDecoder.decode(""));
				}
			}
		});
	}

	/**
	 * Sends the ads id and returns the reply's object parsed as a UserTokenBean.
	 */
	public void getUserToken(final CommonCallback<UserTokenBean> callback) {
		Context context = RichOX.getContext();
		String m = DebugText.getTitleText();
		String h = RichOxManager.getInstance().getChannel();

		if (TextUtils.isEmpty(m) || TextUtils.isEmpty(h)) {
			callback.onFailed(-1, StringDecoder.decode(""));
			return;
		}

		Map<String, String> kc = new HashMap<String, String>();
		kc.put(StringDecoder.decode(""), RichOxManager.getInstance().getAdsId());

		FissionUtil.requestFission(m, null, FissionUtil.buildParametersWithSigned(context, kc), new JsonRequestHelper.OnRequestListener() {
			@Override
			public void onFail(int errCode) {
				callback.onFailed(errCode, StringDecoder.decode(""));
			}

			@Override
			public void onSuccess(String reponse) {
				try {
					JSONObject jsonObject = new JSONObject(reponse);
					int errCode = jsonObject.optInt(StringDecoder.decode(""));
					if (errCode == 0) {
						UserTokenBean data = UserTokenBean.fromJson(jsonObject.optJSONObject(StringDecoder.decode("")).toString());
						if (data != null) {
							callback.onSuccess(data);
						} else {
							callback.onFailed(-1, StringDecoder.decode(""));
						}
					} else {
						callback.onFailed(errCode, jsonObject.optString(StringDecoder.decode("")));
					}
				} catch (Exception | Error e) {
					e.printStackTrace();
					callback.onFailed(-1, StringDecoder.decode(""));
				}
			}
		});
	}

	/**
	 * Sends the ads id, type, iconUrl and openId, and returns the reply's user; unlike fetchUser
	 * it does not touch currentUserId.
	 */
	public void loginByAccount(String type, String openId, String iconUrl, final CommonCallback<UserBean> callback) {
		Context context = RichOX.getContext();
		String m = DebugText.getFooterText();
		String h = RichOxManager.getInstance().getChannel();

		if (TextUtils.isEmpty(m) || TextUtils.isEmpty(h)) {
			callback.onFailed(-1, StringDecoder.decode(""));
			return;
		}

		Map<String, String> kc = new HashMap<String, String>();
		kc.put(StringDecoder.decode(""), RichOxManager.getInstance().getAdsId());
		kc.put(StringDecoder.decode(""), type);
		kc.put(StringDecoder.decode(""), iconUrl);
		kc.put(StringDecoder.decode(""), openId);

		FissionUtil.requestFission(m, null, FissionUtil.buildParametersWithSigned(context, kc), new JsonRequestHelper.OnRequestListener() {
			@Override
			public void onFail(int errCode) {
				callback.onFailed(errCode, StringDecoder.decode(""));
			}

			@Override
			public void onSuccess(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					int errCode = jsonObject.optInt(StringDecoder.decode(""));
					if (errCode == 0) {
						UserBean data = UserBean.fromJson(jsonObject.optJSONObject(StringDecoder.decode("")).toString());
						if (data != null) {
							callback.onSuccess(data);
						} else {
							callback.onFailed(-1, StringDecoder.decode(""));
						}
					} else {
						callback.onFailed(errCode, jsonObject.optString(StringDecoder.decode("")));
					}
				} catch (Exception | Error e) {
					e.printStackTrace();
					callback.onFailed(-1, StringDecoder.decode(""));
				}
			}
		});
	}

	/**
	 * Sends only the ads id and returns the reply's user without updating currentUserId or RichOX.
	 */
	public void getCurrentUser(final CommonCallback<UserBean> callback) {
		Context context = RichOX.getContext();
		String m = DebugText.getPrefixText();
		String h = RichOxManager.getInstance().getChannel();

		if (TextUtils.isEmpty(m) || TextUtils.isEmpty(h)) {
			callback.onFailed(-1, StringDecoder.decode(""));
			return;
		}
		Map<String, String> kc = new HashMap<String, String>();
		kc.put(StringDecoder.decode(""), RichOxManager.getInstance().getAdsId());
		FissionUtil.requestFission(m, null, FissionUtil.buildParametersWithSigned(context, kc), new JsonRequestHelper.OnRequestListener() {
			@Override
			public void onFail(int errCode) {
				callback.onFailed(errCode, StringDecoder.decode(""));
			}

			@Override
			public void onSuccess(String reponse) {
				try {
					JSONObject jsonObject = new JSONObject(reponse);
					int errCode = jsonObject.optInt(StringDecoder.decode(""));
					if (errCode == 0) {
						UserBean data = UserBean.fromJson(jsonObject.optJSONObject(StringDecoder.decode("")).toString());
						if (data != null) {
							callback.onSuccess(data);
						} else {
							callback.onFailed(-1, StringDecoder.decode(""));
						}
					} else {
						callback.onFailed(errCode, jsonObject.optString(StringDecoder.decode("")));
					}
				} catch (Exception | Error e) {
					e.printStackTrace();
					callback.onFailed(-1, StringDecoder.decode(""));
				}
			}
		});
	}

	/**
	 * The constructor is public, so callers can make instances besides the shared one, and each
	 * keeps its own currentUserId.
	 */
	public FissionUserApi() {
		StringDecoder.decode("");
	}
}

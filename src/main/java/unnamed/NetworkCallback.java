/*
 * Callback pair reporting a Request's NetworkResponse, or the exception on failure.
 */
package unnamed;

import com.bytedance.sdk.component.adnet.core.Request;

public interface NetworkCallback {
  void onSuccess(Request request, NetworkResponse response);

  void onFailure(Request request, Exception exception);
}

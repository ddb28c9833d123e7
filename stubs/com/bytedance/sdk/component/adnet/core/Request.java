// Stand-in for ByteDance's ad network request type (com.bytedance.sdk.component.adnet.core); only named as a
// type by unnamed.NetworkCallback.
package com.bytedance.sdk.component.adnet.core;

public class Request {
}

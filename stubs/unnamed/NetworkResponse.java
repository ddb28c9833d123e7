// Stand-in for ByteDance's ad network response (shrunk into unnamed); only named as a type by NetworkCallback.
package unnamed;

public class NetworkResponse {
}

package unnamed;

/** Outcome of an SDK or server call: code 0 with a bean on success, otherwise an error code and message. */
public class ApiResult<T> {
    private final int code;
    private final String msg;
    private final T bean;

    public ApiResult(int code, String msg, T bean) {
        this.code = code;
        this.msg = msg;
        this.bean = bean;
    }

    public static <T> ApiResult<T> success(T bean) { return new ApiResult<>(0, "", bean); }

    public static <T> ApiResult<T> failed(int code, String msg) { return new ApiResult<>(code, msg, null); }

    public boolean isSuccess() { return code == 0; }

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public T getBean() { return bean; }

    @Override
    public String toString() { return "ApiResult{code=" + code + ", msg=" + msg + ", bean=" + bean + "}"; }
}

// Stand-in for the LINE SDK's LineApiResponse, which no registry serves: written from this app's
// callers only (app/listener/OpenChatRequest.kt answers one).
package app.status;

import androidx.annotation.Nullable;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

/**
 * How a LINE API call ended: its data on success, else the response code and the error.
 */
public final class OpenChatStatusResult {
    private final LineApiResponseCode responseCode;
    @Nullable
    private final Object responseData;
    private final LineApiError errorData;

    private OpenChatStatusResult(LineApiResponseCode responseCode, @Nullable Object responseData, LineApiError errorData) {
        this.responseCode = responseCode;
        this.responseData = responseData;
        this.errorData = errorData;
    }

    public static OpenChatStatusResult success(Object data) {
        return new OpenChatStatusResult(LineApiResponseCode.SUCCESS, data, new LineApiError(null));
    }

    public static OpenChatStatusResult failure(LineApiResponseCode code, LineApiError error) {
        return new OpenChatStatusResult(code, null, error);
    }

    public boolean isSuccess() {
        return responseCode == LineApiResponseCode.SUCCESS;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    /**
     * A failed result gives null here, whereas the LINE SDK's LineApiResponse.getResponseData
     * throws NoSuchElementException when its data is null.
     */
    @Nullable
    public Object getResponseData() {
        return responseData;
    }

    public LineApiError getErrorData() {
        return errorData;
    }
}

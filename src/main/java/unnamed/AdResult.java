package unnamed;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.SecondaryLineItem;

public class AdResult {

    public AdResult.Builder builder;

    public AdResult(AdResult.Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public AdInfo getAd() {
        return builder.getAd();
    }

    public SecondaryLineItem getLineItem() {
        return builder.getLineItem();
    }

    public int getCode() {
        return builder.getCode();
    }

    public int getIndex() {
        return builder.getIndex();
    }

    public String getRequestId() {
        return builder.getRequestId();
    }

    public String getAdUnitId() {
        return builder.getAdUnitId();
    }

    public AdError getError() {
        return builder.getError();
    }

    public long getTimestamp() {
        return builder.timestamp;
    }

    public int getFlag() {
        return builder.getFlag();
    }

    public int getPriority() {
        return builder.getPriority();
    }

    public int getRank() {
        return builder.getRank();
    }

    public String getMessage() {
        return builder.getMessage() != null ? builder.getMessage() : "";
    }

    public static class Builder {
        public int code;
        public AdInfo ad;
        public int index;
        public String requestId;
        public String adUnitId;
        public AdError error;
        public long timestamp;
        public SecondaryLineItem lineItem;
        public int flag;
        public int priority = -1;
        public int rank = -1;
        public String message;

        public Builder() {
        }

        public AdInfo getAd() {
            return ad;
        }

        public SecondaryLineItem getLineItem() {
            return lineItem;
        }

        public int getCode() {
            return code;
        }

        public int getIndex() {
            return index;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public AdError getError() {
            return error;
        }

        public int getFlag() {
            return flag;
        }

        public int getPriority() {
            return priority;
        }

        public int getRank() {
            return rank;
        }

        public String getMessage() {
            return message;
        }


        public AdResult.Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public AdResult.Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public AdResult.Builder setError(AdError error) {
            this.error = error;
            return this;
        }

        public AdResult.Builder setLineItem(SecondaryLineItem lineItem) {
            this.lineItem = lineItem;
            return this;
        }

        public AdResult.Builder setAd(AdInfo ad) {
            this.ad = ad;
            return this;
        }

        public AdResult.Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public AdResult build() {
            return new AdResult(this);
        }

        public AdResult.Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public AdResult.Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public AdResult.Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public AdResult.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AdResult.Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public AdResult.Builder setRank(int rank) {
            this.rank = rank;
            return this;
        }
    }
}

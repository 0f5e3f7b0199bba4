// Publisher key-value parameters sent with a placement as string fields of a Struct.
package io.bidmachine;

import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CustomParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public CustomParams addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void fillStructBuilder(Struct.Builder builder) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.putFields(entry.getKey(), Value.newBuilder().setStringValue(entry.getValue()).build());
        }
    }
}

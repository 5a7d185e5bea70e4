/*
 * Reads the top-level 'error' object of a JSON response once, when init builds the instance, and
 * keeps whether it exists, its code and its message. Unlike BaseModel.checkForError, an empty
 * error object still counts as an error here, and the message is returned without HTML decoding.
 */
package org.pelrirel.android.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class HttpResponseInfo {

    /**
     * Json error string
     */
    private static final String ERROR = "error";
    /**
     * Json code for error
     */
    private static final String CODE = "code";
    /**
     * Json message string
     */
    private static final String MESSAGE = "message";

    private boolean responseHasError;
    private String responseErrorMessage;
    private int responseErrorCode;

    public static HttpResponseInfo init(String responseContent) {
        return new HttpResponseInfo(responseContent);
    }

    private HttpResponseInfo(String responseContent) {
        update(responseContent);
    }

    /**
     * With no 'error' key, path gives a missing node, so the code becomes 0 and the message an
     * empty string. On a parse exception the trace is printed and fields keep false, 0 and null.
     */
    private void update(String responseContent) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            JsonNode rootNode = mapper.readTree(responseContent);
            JsonNode errorNode = rootNode.path(ERROR);
            responseHasError = errorNode.isObject();
            responseErrorCode = errorNode.path(CODE).asInt();
            responseErrorMessage = errorNode.path(MESSAGE).asText();
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getErrorCode() {
        return responseErrorCode;
    }

    public boolean hasError() {
        return responseHasError;
    }

    public String getErrorMessage() {
        return responseErrorMessage;
    }
}

package org.pelrirel.android.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.StringUtils;

/**
 * This is the base class for every data model.
 */
public abstract class BaseModel {
    /**
     * Tag for logging
     */
    private static final String TAG = LogUtils.makeLogTag("BaseModel");

    /**
     * Json code for error
     */
    private static final String CODE = "code";
    /**
     * Json error string
     */
    private static final String ERROR = "error";
    /**
     * Json message string
     */
    private static final String MESSAGE = "message";

    /**
     * Indicator for error in the response.
     */
    private boolean mHasError = false;
    /**
     * If the response has error, this string will hold the error message.
     */
    private String mErrorMessage = "";
    /**
     * If the response has error, this holds the error code.
     */
    private int mErrorCode;
    /**
     * If the response has no error, this will hold the success message.
     */
    private String mSuccessMessage;

    /**
     * This method checks if the json node passed belongs to an error transaction. If it does, initializes the error
     * message and error code.
     * 
     * @param errorNode
     *            json node that can be error node
     */
    protected void checkForError(JsonNode errorNode) {
        // Reset first so a model reused for a new response does not keep reporting an earlier
        // error.
        mHasError = false;
        // An error counts only when "error" is a JSON object. A string, number or array under that
        // key is ignored.
        if (errorNode.has("error") && errorNode.path("error").isObject()) {
            JsonNode err = errorNode.path(ERROR);
            // An empty object such as {} is not treated as an error, so hasError() stays false.
            if (err.size() < 1) {
                return;
            }
            mHasError = true;
            // A missing message becomes "" and a missing code becomes 0.
            mErrorMessage = err.path(MESSAGE).asText();
            mErrorCode = err.path(CODE).asInt();
        }
    }

    /**
     * Subclasses implement this method to update themselves based on the json string which they parse.
     * 
     * @param content
     *            string will be used for json parsing
     * @throws IOException
     */
    public abstract void update(String content) throws IOException;

    /**
     * This method parses the json nodes and initializes internal members which are easier to use.
     * 
     * @param content
     *            string which will be parsed by jackson library
     * @return result json node which later can be used for update
     */
    protected JsonNode parseJson(String content) {
        // The error check runs before "result" is read, so a response can carry both an error and
        // a result.
        ObjectMapper mapper = new ObjectMapper();
        try {
            JsonNode rootNode = mapper.readTree(content);
            checkForError(rootNode);
            // Null when the response has no "result" key. Subclasses must handle a null return.
            JsonNode resultNode = rootNode.get("result");
            initSuccessMessage(resultNode);
            return resultNode;
        } catch (JsonProcessingException e) {
            // Parse failures are printed, not rethrown, and the method then returns null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This method sets the success message (if any) of a successful transaction.
     * 
     * @param resultNode
     *            json node which can contain a success message
     */
    private void initSuccessMessage(JsonNode resultNode) {
        // get success message
        if (resultNode != null && resultNode.has(MESSAGE)) {
            // HTML is decoded once here, when stored. The error message is decoded on every read
            // instead.
            mSuccessMessage = StringUtils.decodeHTMLAsText(resultNode.get(MESSAGE).asText());
        } else {
            // Cleared so hasSuccessMessage() reflects only the latest response.
            mSuccessMessage = null;
        }
    }

    /**
     * 
     * @return <code>true</code> if there is an error in the transaction, or <code>false</code> otherwise
     */
    public boolean hasError() {
        return mHasError;
    }

    /**
     * Returns the error message in case of one returned by the server.
     * 
     * @return server error message
     */
    public String getErrorMessage() {
        return StringUtils.decodeHTMLAsText(mErrorMessage);
    }

    /**
     * Returns the error code in case of one returned by the server
     * 
     * @return server error code
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Indicates if there is a success message for the operation
     * 
     * @return <code>true</code> if there is a success message or <code>false</code> otherwise
     */
    public boolean hasSuccessMessage() {
        return mSuccessMessage != null;
    }

    /**
     * If any, returns the operation's success message
     * 
     * @return the operation's success message or <code>null</code> if there is none
     */
    public String getSuccessMessage() {
        return mSuccessMessage;
    }
}

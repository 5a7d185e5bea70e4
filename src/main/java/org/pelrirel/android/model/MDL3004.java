/*
 * Parses a loan response in one update call. Each element of result.loans becomes a string map
 * with the keys id, type, amount, payback and installments, and these maps are gathered in loans.
 * Whether a loan is active comes from result.loan_status, which may be an object or a plain value.
 * The loan id and its start and end dates are set only when a loan is active. Parse errors are
 * printed and then rethrown to the caller.
 */
package org.pelrirel.android.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.pelrirel.android.utils.LogUtils;

public class MDL3004 extends BaseModel {

    private final static String TAG = LogUtils.makeLogTag("MDL3004");

    public ArrayList<HashMap<String, String>> loans = new ArrayList<HashMap<String, String>>();
    public String loanId;
    public String loanStartDate;
    public String loanEndDate;
    public boolean hasLoan;

    @Override
    public void update(String responseString) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        JsonNode result;
        try {
            result = mapper.readTree(responseString).get("result");
            if (result != null) {

                // Clearing first makes each update replace the list instead of appending to it; a
                // response without result leaves every field as it was.
                loans.clear();
                HashMap<String, String> loan;

                for (JsonNode node : result.path("loans")) {
                    loan = new HashMap<String, String>();

                    loan.put("id", node.path("id").asText());
                    loan.put("type", node.path("type").asText());
                    loan.put("amount", node.path("amount").asText());
                    loan.put("payback", node.path("payback").asText());
                    loan.put("installments", node.path("installments").asText());

                    loans.add(loan);
                }

                // For an object, a non-empty id means a loan: {"id":"7"} gives true, while {} or
                // {"id":""} gives false. A bare true gives true.
                hasLoan = result.path("loan_status").isObject() ? !result.path("loan_status").path("id").asText().isEmpty()
                        : result.path("loan_status").asBoolean();

                // When no loan is active, loanId and both dates keep the values from an earlier
                // update rather than being reset.
                if (hasLoan) {
                    loanId = result.path("loan_status").path("id").asText();
                    loanStartDate = result.path("loan_status").path("start_date").asText();
                    loanEndDate = result.path("loan_status").path("end_date").asText();
                }
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }
}

/*
 * Copies a single note and the ids of its neighbours into five string fields, and only when
 * parseJson gives a non-null node. Otherwise the fields keep their earlier values.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class MessagesReadNote_1096_Model extends BaseModel {
	public final static String NOTE_ID = "note_id";
	public final static String NEXT_NOTE_ID = "next_note_id";
	public final static String PREVIOUS_NOTE_ID = "previous_note_id";
	public final static String NOTE_TITLE = "note_title";
	public final static String NOTE_CONTENT = "note_content";

	public String noteId;
	public String nextNoteId;
	public String previousNoteId;
	public String noteTitle;
	public String noteContent;
	private final static String TAG = LogUtils.makeLogTag("MessagesReadNote_1096_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		// Each field is read with asText. A note with no previous or next note therefore gets an
		// empty string in that field when the key is absent, not null.
		noteId = responseNode.path(NOTE_ID).asText();
		nextNoteId = responseNode.path(NEXT_NOTE_ID).asText();
		previousNoteId = responseNode.path(PREVIOUS_NOTE_ID).asText();
		noteTitle = responseNode.path(NOTE_TITLE).asText();
		noteContent = responseNode.path(NOTE_CONTENT).asText();
	}
}

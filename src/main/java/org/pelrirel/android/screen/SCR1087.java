/*
 * Shows the messages of one message type, taken from the "type_id" and "type" arguments, as a
 * pageable list loaded through CMD1087.doLoad. On each update every message is tagged with a
 * "message_type" value: battle report for type id "1", web view when its content has a non-empty
 * "web_view", and simple otherwise. Row taps use that tag, opening a battle screen with the
 * "battle_id" or a web view screen with the URL. Simple messages do nothing when tapped. Rows show
 * the content's "title" for web view messages and its "text" for all others.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1087;
import org.pelrirel.android.model.MDL1087;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.LogUtils;

public class SCR1087 extends PageableListScreen<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1087");

	private static final int SIMPLE_MESSAGE = 1;
	private static final int BATTLE_REPORT = 2;
	private static final int WEB_VIEW_MESSAGE = 3;

	/**
	 * Any typeId equal to this makes every message in the list a battle report, whatever its
	 * content.
	 */
	private static final String MILITARY_TYPE_ID = "1";

	private static final String MESSAGE_TYPE = "message_type";

	public static final String MSG_TYPE_ID = "type_id";
	public static final String MSG_TYPE = "type";

	private String typeId = "";
	private String convType = "";

	public SCR1087() {
		title = R.string.scr1087_title;
		model = new MDL1087();

		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1087_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void setHeaderListeners(View headerView) {
	}

	@Override
	protected void setFooterListeners(View footerView) {
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	/**
	 * Depends on update having set MESSAGE_TYPE first. SIMPLE_MESSAGE has no case, so tapping
	 * those rows does nothing.
	 */
	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem data) {
		ModelItem msgContent = data.getObject("msg_content");
		int messageType = data.getInt(MESSAGE_TYPE);
		switch(messageType){
			case BATTLE_REPORT:
				Bundle arg = new Bundle();
				arg.putString("battleId", msgContent.getString("battle_id"));
				arg.putString("screen_title", convType);
				App.navigate(Integer.valueOf(1103), arg);
			break;
			case WEB_VIEW_MESSAGE:
				String webViewUrl = msgContent.getString("web_view");
				openMsgInWebView(webViewUrl);
			break;
		}
	}

	private void openMsgInWebView(String webViewUrl){
		Bundle arg = new Bundle();
		arg.putString("web_view_url", webViewUrl);
		String messagesType = getMessagesType();
		arg.putString("screen_title", messagesType);
		App.navigate(Integer.valueOf(1516), arg);
	}
	
	/**
	 * Uses the "type" argument when arguments exist, and falls back to convType only when there
	 * are none.
	 */
	private String getMessagesType() {
		Bundle arg = getArguments();
		return arg != null ? arg.getString(MSG_TYPE) : convType;
	}

	@Override
	public void update() {
		MDL1087 mdl = (MDL1087) model;
		// Messages are tagged before they become the list and before super.update renders them, so
		// every bound row already carries its type.
		updateNextPage(mdl.nextPage);
		setMessageTypes(mdl.messages);
		mListItems = mdl.messages;
		super.update();
	}

	/**
	 * Example: typeId "1" tags all messages BATTLE_REPORT. With another typeId, content whose
	 * "web_view" is "" or missing is tagged SIMPLE_MESSAGE, and content with a non-empty value is
	 * tagged WEB_VIEW_MESSAGE.
	 */
	private void setMessageTypes(List<ModelItem> messages) {
		boolean isMilitary = MILITARY_TYPE_ID.equals(typeId);
		for (ModelItem message : messages) {
			
			int messageType;
			
			if(isMilitary){
				messageType = BATTLE_REPORT;
			}else{
				ModelItem messageContent = message.getObject("msg_content");
				if(messageContent.containsKey("web_view") && !TextUtils.isEmpty(messageContent.getString("web_view"))){
					messageType = WEB_VIEW_MESSAGE;
				}else{
					messageType = SIMPLE_MESSAGE;
				}
			}
			
			message.put(MESSAGE_TYPE, messageType);
		}
		
	}

	@Override
	protected void prepareItem(View itemView, int position, ModelItem data) {
		((TextView) itemView.findViewById(R.id.txtTime)).setText(DateUtils
				.getMessageTimePassed(data.getString("msg_date")));
		TextView msg = (TextView) itemView.findViewById(R.id.scr1087_message);
		
		String messageText = getMessageText(data);
		msg.setText(messageText);
		
		// The value is read from "is_read": true gives the plain bubble and false gives the "new"
		// bubble.
		Boolean isNew = data.getBoolean("is_read");
		if (isNew) {
			msg.setBackgroundResource(R.drawable.img_message_bubble_other);
		} else {
			msg.setBackgroundResource(R.drawable.img_message_bubble_other_new);
		}
	}
	
	/**
	 * Uses the same non-empty "web_view" test as setMessageTypes, so rows opened as web views show
	 * their title instead of their text.
	 */
	private String getMessageText(ModelItem data) {
		ModelItem messageContent = data.getObject("msg_content");
		if(messageContent.containsKey("web_view") && !TextUtils.isEmpty(messageContent.getString("web_view"))){
			return messageContent.getString("title");
		}else{
			return messageContent.getString("text");
		}
	}

	@Override
	protected void onLoad(String page) {
		CMD1087.doLoad(this, typeId, convType, page);
	}

	@Override
	protected void prepareScreen() {
		// Without arguments typeId and convType stay "", so no message counts as military and the
		// title is empty.
		Bundle arg = getArguments();
		if (arg != null) {
			typeId = arg.getString(MSG_TYPE_ID);
			convType = arg.getString(MSG_TYPE);
		}
		setScreenTitle(convType);
	}
	
	@Override
	protected String getUid() {
		return "1087";
	}

	@Override
	protected String getEmptyListMsg() {
		return getRealString(R.string.str_no_messages_found_mobile);
	}
}

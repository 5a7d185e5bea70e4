/*
 * Styles one chat message row. For the user's own messages the header goes to the right with the
 * "my" bubble; for other messages it goes to the left, with a different bubble when the message is
 * new. Three overloads share this rule; the two View overloads find the child views by id and also
 * set the text.
 */
package org.pelrirel.android.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

public class MessagesViewUtil {
	/**
	 * Works on views the caller already holds and leaves their text unchanged; isNew is ignored
	 * when own is true.
	 */
	public static void prepareMessageItem(LinearLayout infoContainer,
			TextView msgContainer, boolean own, boolean isNew) {
		if (own) {
			infoContainer.setGravity(Gravity.RIGHT);
			msgContainer.setGravity(Gravity.LEFT);
			msgContainer
					.setBackgroundResource(R.drawable.img_message_bubble_my);
		} else {
			infoContainer.setGravity(Gravity.LEFT);
			msgContainer.setGravity(Gravity.LEFT);
			if (isNew) {
				msgContainer
						.setBackgroundResource(R.drawable.img_message_bubble_other_new);
			} else {
				msgContainer
						.setBackgroundResource(R.drawable.img_message_bubble_other);
			}
		}
	}

	public static void prepareMessageItem(View container, String message,
			String username, boolean isNew) {
		// Ownership is a case-insensitive match against App.USERNAME, so "Bob" and "bob" both
		// count as own; a null username gives false.
		boolean own = App.USERNAME.equalsIgnoreCase(username);
		prepareMessageItem(container, message, own, isNew);
	}

	public static void prepareMessageItem(View container, String message,
			boolean own, boolean isNew) {
		// Both ids must exist inside container, since the results are used with no null check.
		LinearLayout infoContainer = (LinearLayout) container
				.findViewById(R.id.msg_header_detail);
		TextView msgContainer = (TextView) container
				.findViewById(R.id.message_text);

		if (own) {
			infoContainer.setGravity(Gravity.RIGHT);
			msgContainer.setGravity(Gravity.LEFT);
			msgContainer
					.setBackgroundResource(R.drawable.img_message_bubble_my);
		} else {
			infoContainer.setGravity(Gravity.LEFT);
			msgContainer.setGravity(Gravity.LEFT);
			if (isNew) {
				msgContainer
						.setBackgroundResource(R.drawable.img_message_bubble_other_new);
			} else {
				msgContainer
						.setBackgroundResource(R.drawable.img_message_bubble_other);
			}
		}
		// Only this overload writes the message text into the view.
		msgContainer.setText(message);
	}
}

/*
 * Maps one row of the ORMLite "Feedback" table: a message with sender, recipient, subject, HTML
 * body, an optional attachment, an authorization value and the id of the user it belongs to.
 * ORMLite creates instances through the no-argument constructor and fills the annotated fields
 * from a row. Code that writes a row uses the seven-argument constructor and leaves the id for the
 * database to assign. The public column-name constants let query code name columns without
 * repeating literals.
 */
package com.valrario.tipsterpro.io.database.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = FeedbackEntity.TABLE_NAME)
public class FeedbackEntity {
    public static final String TABLE_NAME = "Feedback";

	public static final String COLUMN_HEADER_AUTHORIZATION = "authorization";

    private static final String COLUMN_ID = "id";
    public static final String COLUMN_PARAMS_FROM = "from";
    public static final String COLUMN_PARAMS_TO = "to";
    public static final String COLUMN_PARAMS_SUBJECT = "subject";
    public static final String COLUMN_PARAMS_HTML = "html";
    public static final String COLUMN_PARAMS_ATTACH = "attachment";
    public static final String COLUMN_USER_ID = "userId";

    /**
     * Assigned by the database on insert; an object built with the full constructor holds 0 here
     * until ORMLite creates its row and writes the generated value back.
     */
    @DatabaseField(generatedId = true, columnName = COLUMN_ID)
    private long id;

    @DatabaseField(canBeNull = false, columnName = COLUMN_HEADER_AUTHORIZATION)
    private String authorization;

    @DatabaseField(canBeNull = false, columnName = COLUMN_PARAMS_FROM)
    private String from;

    @DatabaseField(canBeNull = false, columnName = COLUMN_PARAMS_TO)
    private String to;

    @DatabaseField(canBeNull = false, columnName = COLUMN_PARAMS_HTML)
    private String subject;

    @DatabaseField(canBeNull = false, columnName = COLUMN_PARAMS_SUBJECT)
    private String html;

    /**
     * The only column declared nullable, so attachment is the one constructor argument that may be
     * null.
     */
    @DatabaseField(canBeNull = true, columnName = COLUMN_PARAMS_ATTACH)
    private String attachment;

    @DatabaseField(canBeNull = false, columnName = COLUMN_USER_ID)
    private String userId;

	/**
	 * Required by ORMLite, which instantiates the class reflectively before setting fields from a
	 * query result.
	 */
	public FeedbackEntity() {}
	public FeedbackEntity(String authorization,
                          String from,
                          String to,
                          String subject,
                          String html,
                          String attachment,
                          String userId) {
		this.authorization = authorization;
		this.from = from;
		this.to = to;
		this.subject = subject;
		this.html = html;
		this.attachment = attachment;
		this.userId = userId;
	}

    public String getAttachment() {
        return attachment;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getFrom() {
        return from;
    }

    public String getHtml() {
        return html;
    }

    public long getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getTo() {
        return to;
    }

    public String getUserId() {
        return userId;
    }
}

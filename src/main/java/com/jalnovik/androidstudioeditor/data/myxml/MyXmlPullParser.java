package com.jalnovik.androidstudioeditor.data.myxml;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class MyXmlPullParser {

    public static final String TAG = "MyXmlPullParser";

    // The input.
    @NonNull
    final InputStream inputStream;

    // The state of the current tag.
    @NonNull
    protected String currentTagName = ""; // Always the latest one. Not always closed.
    protected final List<String> openedTagNames = new ArrayList<>(); // Because they may not be closed.
    protected final List<String> attributeNames = new ArrayList<>();
    protected final List<String> attributeValues = new ArrayList<>();

    // The overall parsing state.
    protected int eventType = XmlPullParser.START_DOCUMENT;

    // The most recently read byte.
    protected int currentByte;

    protected static enum ParseNextTagStatus {
        PARSED_XML_META_TAG,
        PARSED_NEW_TAG,
        PARSED_CLOSE_TAG,
        PARSED_COMMENT,
        FAILED
    }

    protected static enum ParseAttributesStatus {
        PARSED_OPEN_TAG,
        PARSED_CLOSED_TAG,
        FAILED
    }

    /**
     * PARSING means the current byte is not a tag end and reading should continue.
     */
    protected static enum ParsingAttributeStatus {
        PARSED_OPEN_TAG,
        PARSED_CLOSED_TAG,
        PARSING,
        FAILED
    }

    protected MyXmlPullParser(@NonNull InputStream inputStream) {
        // Input is read one byte per call, so it is wrapped in a buffer unless it already is one.
        this.inputStream = inputStream instanceof BufferedInputStream ? inputStream : new BufferedInputStream(inputStream);
    }

    public static MyXmlPullParser create(@NonNull InputStream inputStream) {
        return new MyXmlPullParser(inputStream);
    }

    @NonNull
    public String getName() {
        return currentTagName;
    }

    /**
     * @return how many attribute pairs are available.
     */
    public int getAttributeCount() {
        return attributeNames.size();
    }

    public String getAttributeName(int index) {
        // An index outside 0..getAttributeCount()-1 makes List.get throw
        // IndexOutOfBoundsException.
        return attributeNames.get(index);
    }

    public String getAttributeValue(int index) {
        return attributeValues.get(index);
    }

    public int getEventType() {
        return eventType;
    }

    public int next() throws IOException {

        // Loops past <?...?> declarations so callers never see them. On FAILED, eventType keeps
        // its last value, or becomes END_DOCUMENT if the input ran out.
        while (parseNextTag() == ParseNextTagStatus.PARSED_XML_META_TAG) { onXmlMetaTag(); }

        return eventType;
    }

    protected void onXmlMetaTag() {
        // Detect the encoding if you care.
    }

    protected ParseNextTagStatus parseNextTag() {

        // Resetting first keeps names and attributes from an earlier tag from showing through on
        // END_TAG, COMMENT or a failure.
        clearCurrentTag();

        // Any text between tags is discarded here, so no TEXT events are produced. After the '<'
        // is found, the switch looks at the byte that follows it.
        if (!findNewTag() || !checkNextByte()) return ParseNextTagStatus.FAILED;

        boolean isReadingClosingTag = false;
        switch (currentByte) {
            case '<': break;
            case '/': {
                isReadingClosingTag = true;
                if (!checkNextByte()) {
                    Log.e(TAG, "End of file reached while reading the name of a tag.");
                    return ParseNextTagStatus.FAILED;
                }
                break;
            }
            case '?':
                return findTagEnd()
                        ? ParseNextTagStatus.PARSED_XML_META_TAG
                        : ParseNextTagStatus.FAILED;
            // Covers comments, DOCTYPE and CDATA alike. A comment ends at "-->". The bracketed part
            // of a DOCTYPE or CDATA is skipped as a unit. The current tag name stays "" and there
            // are no attributes.
            case '!':
                // TODO possible optimization: check for hyphens and then look for those instead of *>
                // TODO possible optimization: check if char directly before the > is /, and skip extra check, to speed up
                if (!checkNextByte()) return ParseNextTagStatus.FAILED;
                if (currentByte == '-' ? findCommentEnd() : (currentByte == '>' || (currentByte != '[' || findNext(']')) && findTagEnd())) {
                    eventType = XmlPullParser.COMMENT;
                    return ParseNextTagStatus.PARSED_COMMENT;
                }
                return ParseNextTagStatus.FAILED; // Skip over comments.
        }

        final String TAG_NAME = getNextWord();

        if (TAG_NAME == null) {
            Log.e(TAG, "End of file reached reading the name of a tag.");
            return ParseNextTagStatus.FAILED;
        }

        // Tag names are lowercased, both for the stack and for matching close tags. Attribute
        // names keep their case.
        final String tagNameLowercase = TAG_NAME.toLowerCase();

        if (isReadingClosingTag) {
            // currentTagName was cleared above, so getName() returns "" on END_TAG.
            closeTag(tagNameLowercase);
            return ParseNextTagStatus.PARSED_CLOSE_TAG;
        }

        //
        // Read the tag's attributes
        //

        switch (parseAttributes()) {
            // A self-closing tag is reported as START_TAG only. It is never pushed onto the stack,
            // and no END_TAG follows for it.
            case PARSED_CLOSED_TAG: break;
            case PARSED_OPEN_TAG: openedTagNames.add(tagNameLowercase); break;
            default: return ParseNextTagStatus.FAILED;
        }

        eventType = XmlPullParser.START_TAG;
        currentTagName = tagNameLowercase;
        return ParseNextTagStatus.PARSED_NEW_TAG;
    }

    protected ParseAttributesStatus parseAttributes() {

        do {
            // Read an attribute name.
            final String ATTRIBUTE_NAME = getNextWord();
            if (ATTRIBUTE_NAME == null) {
                switch (checkTagEnd()) {
                    case PARSED_CLOSED_TAG: return ParseAttributesStatus.PARSED_CLOSED_TAG;
                    case PARSED_OPEN_TAG: return ParseAttributesStatus.PARSED_OPEN_TAG;
                    case PARSING:
                        if (checkNextByte()) {
                            // This continue goes to the while condition, which stops the loop once
                            // the input has ended.
                            continue;
                        }
                        Log.e(TAG, "End of file reached while parsing attributes.");
                        return ParseAttributesStatus.FAILED;
                    case FAILED:
                        Log.e(TAG, "End of file reached while parsing attributes.");
                        return ParseAttributesStatus.FAILED;
                }
            }

            // Look for the start of the value.
            if (! findAny(new char[]{'=', '/', '>'})) {
                Log.w(TAG, "End of file reached before the value of attribute " + ATTRIBUTE_NAME + " was found.");
                return ParseAttributesStatus.FAILED;
            }

            // If we've reached a value,
            switch (currentByte) {
                case '=':
                    // Begin reading the value.
                    if (!checkNextByte()) {
                        Log.e(TAG, "End of file reached before the value of attribute " + ATTRIBUTE_NAME + " was found.");
                        return ParseAttributesStatus.FAILED;
                    }

                    // Parse the value.
                    final String value = parseValue();
                    if (value == null) return ParseAttributesStatus.FAILED;

                    addAttribute(ATTRIBUTE_NAME, value);

                    // If the value is followed by a tag end.
                    switch (checkTagEnd()) {
                        case PARSED_OPEN_TAG:
                            return ParseAttributesStatus.PARSED_OPEN_TAG;
                        case PARSED_CLOSED_TAG:
                            return ParseAttributesStatus.PARSED_CLOSED_TAG;
                    }

                    // The current byte is still the closing quote, so the next getNextWord call
                    // skips forward to the next name.
                    break;
                // If the tag end follows the attribute name(or the slash).
                default:
                    switch (checkTagEnd()) {
                        case PARSED_OPEN_TAG:
                            Log.w(TAG, "Tag closed before the value of " + ATTRIBUTE_NAME + " was found.");
                            return ParseAttributesStatus.PARSED_OPEN_TAG;
                        case PARSED_CLOSED_TAG:
                            Log.w(TAG, "Tag closed before the value of " + ATTRIBUTE_NAME + " was found.");
                            return ParseAttributesStatus.PARSED_CLOSED_TAG;
                        case FAILED:
                            Log.e(TAG, "End of file reached before the value of attribute " + ATTRIBUTE_NAME + " was found.");
                            return ParseAttributesStatus.FAILED;
                    }
                    continue;
            }
        } while (!isEnded());

        Log.e(TAG, "End of file reached when parsing the attributes for a tag.");
        return ParseAttributesStatus.FAILED;
    }

    protected String parseValue() {

        // Find the start of a word.
        switch (findValueStart()) {
            case PARSED_CLOSED_TAG:
            case PARSED_OPEN_TAG:
                Log.e(TAG, "End of tag reached when searching for an attribute value.");
                return null;
            case PARSING: break;
            default:
                Log.e(TAG, "End of file reached when searching for an attribute value.");
                return null;
        }

        // The value's bytes are kept and read as UTF-8 at its end, so a multi-byte character
        // becomes one char.
        final ByteArrayOutputStream valueBuilder = new ByteArrayOutputStream();

        // Find the end of the word.
        switch (currentByte) {
            default: while(true) {
                // Collect the bytes of the value.
                valueBuilder.write(currentByte);

                if (!checkNextByte()) {
                    Log.e(TAG, "End of file reached while looking for an attribute value.");
                    return null;
                }

                if (isOnWhitespace() || currentByte == '>') {
                    return new String(valueBuilder.toByteArray(), Charset.forName("UTF-8"));
                }

                // TODO check slash?
            }
            case '\'':
            case '"':
                // End at the quote.
                final int CLOSING_QUOTE = currentByte;
                while(true) {
                    if (!checkNextByte()) {
                        Log.d(TAG, "End of file reached when looking for a " + (char) CLOSING_QUOTE + " to close a quote.");
                        return null;
                    }

                    // The value ends only at the same quote character that opened it. The other
                    // kind of quote is kept as text, and entities are not decoded.
                    if (currentByte == CLOSING_QUOTE) {
                        return new String(valueBuilder.toByteArray(), Charset.forName("UTF-8"));
                    }

                    valueBuilder.write(currentByte);

                    // TODO apostrophe vs quote. What if a quote occurs within a quoted attribute?
                }
        }
    }

    protected ParsingAttributeStatus findValueStart() {
        while (true) {
            switch (checkTagEnd()) {
                case PARSED_CLOSED_TAG:
                    return ParsingAttributeStatus.PARSED_CLOSED_TAG;
                case PARSED_OPEN_TAG:
                    return ParsingAttributeStatus.PARSED_OPEN_TAG;
                case FAILED:
                    return ParsingAttributeStatus.FAILED;
                case PARSING:
                    // Whitespace falls through to the default branch and is skipped. The first
                    // other byte starts the value.
                    if (!isOnWhitespace()) {
                        return ParsingAttributeStatus.PARSING;
                    }
                default:
                    if (!checkNextByte()) {
                        return ParsingAttributeStatus.FAILED;
                    }
            }
        }
    }

    protected ParsingAttributeStatus checkTagEnd() {
        switch (currentByte) {
            case '>':
                return ParsingAttributeStatus.PARSED_OPEN_TAG;
            case '/':
                // Everything between the '/' and the next '>' is consumed. If no '>' turns up
                // before the end of input, PARSING is returned.
                if (findNext('>')) {
                    return ParsingAttributeStatus.PARSED_CLOSED_TAG;
                }
            default:
                return ParsingAttributeStatus.PARSING;
        }
    }

    /**
     * @return true if the tag was properly closed. Untrue if it did not pair up with an opened tag open.
     */
    protected boolean closeTag(@NonNull String closingTag) {
        final int openedTagNamesSize = openedTagNames.size();

        for (int i = openedTagNamesSize - 1; i >= 0; i--) {
            if ( openedTagNames.get(i).equals(closingTag) ) {
                // Remove every opened tag that was left open before the current one
                for (int j = openedTagNamesSize - 1; j >= i; j--) {
                    openedTagNames.remove(j);
                }
                eventType = XmlPullParser.END_TAG;
                return true;
            }
        }

        Log.w(TAG, "Found a closing tag " + closingTag + " that does not match up with any opened tags.");
        return false;
    }

    protected void clearCurrentTag() {
        this.currentTagName = "";
        attributeNames.clear();
        attributeValues.clear();
    }

    protected void addAttribute(String name, String value) {
        attributeNames.add(name);
        attributeValues.add(value);
    }

    //
    // Searching and navigation
    //

    protected boolean findNewTag() {
        return findNext('<');
    }

    protected boolean findTagEnd() {

        // When finding the end of the tag, we need to know if we are inside a quote or a bracketed section.
        // It is possible to have a quote inside a quoted attribute.
        int closingQuote = 0;

        // Scanning starts at the byte after the current one. A '>' inside quotes or square
        // brackets does not end the tag. Only one level is tracked, so the first ']' or matching
        // quote ends the section even if brackets were nested.
        while(checkNextByte()) {
            switch (closingQuote) {
                // Currently inside a quote.
                default:
                    if (currentByte == closingQuote) {
                        closingQuote = 0;
                    }
                    break;
                // Not currently inside a quote.
                case 0:
                    switch (currentByte) {
                        case '>':
                            return true;
                        case '\'':
                        case '"': // TODO Quoted quotes.
                            closingQuote = currentByte;
                            break;
                        case '[':
                            closingQuote = ']';
                            break;
                    }
            }
        }
        Log.e(TAG, "End of file reached while reading for the end of a tag.");
        return false;
    }

    private boolean findCommentEnd() {
        int dashes = 0;
        while (checkNextByte()) {
            if (currentByte == '>' && dashes >= 2) {
                return true;
            }
            dashes = currentByte == '-' ? dashes + 1 : 0;
        }
        Log.e(TAG, "End of file reached while reading for the end of a comment.");
        return false;
    }

    protected boolean isOnLetter() {
        return ('a' <= currentByte && currentByte <= 'z')
                || ('A' <= currentByte && currentByte <= 'Z');
    }

    protected boolean isOnWhitespace() {

        switch (currentByte) {
            case ' ':
            case '\n':
            case '\r':
            case '\t':
                return true;
        }
        return false;
    }

    @Nullable
    protected String getNextWord() {

        final StringBuilder word = new StringBuilder("");

        if (!findWordStart()) {
            return null;
        }
        while (true) {
            // Stops on a delimiter without consuming it, so callers can act on it. If the input
            // ends in the middle of a word, the partial word is dropped and null is returned.
            switch (currentByte) {
                case '>':
                case '/':
                case '=':
                    return word.toString();
            }

            if (isOnWhitespace()) {
                break;
            }

            word.append((char) currentByte);

            if (!checkNextByte()) {
                return null;
            }
        }

        return word.toString();
    }

    protected boolean findWordStart() {
        while (true) {
            // A word starts only at an ASCII letter. Any other leading bytes are skipped, but once
            // a word has started it includes any byte up to whitespace, '>', '/' or '=', so
            // "android:text" stays in one piece.
            if (isOnLetter()) {
                return true;
            }
            switch (currentByte) {
                // Reaching a tag end before any letter means there are no more names in this tag.
                case '>':
                case '/':
                    return false;
                default:
                    if (!checkNextByte()) {
                        return false;
                    }
            }
        }
    }

    /**
     * @return false if the end of file was reached.
     */
    protected boolean findNext(char byteToFind) {
        return findNext((int) byteToFind);
    }

    protected boolean findNext(int byteToFind) {
        // The current byte is checked before reading, so if it already equals the target, nothing
        // is consumed.
        while (currentByte != byteToFind) {
            if (!checkNextByte()) {
                return false;
            }
        }
        return true;
    }

    protected boolean findAny(char[] bytesToFind) {
        do {
            // Like findNext, this tests the current byte before reading another, so a name that
            // ends right on '=' or '>' is matched in place.
            for (char nextByteToFind : bytesToFind) {
                if (currentByte == nextByteToFind) {
                    return true;
                }
            }
        } while (nextByte() >= 0);

        return false;
    }

    //
    // Reading
    //

    /**
     * Finds the next byte in the input stream.
     * @return the next byte found.
     */
    protected int nextByte() {
        try {
            currentByte = inputStream.read();
        } catch (IOException e) {
            Log.e(TAG, "XML parser failed to read.", e);
            currentByte = -1;
        }
        // A read error is treated the same as end of input. Either way the parser is switched to
        // END_DOCUMENT, which is what isEnded() checks.
        if (currentByte < 0) {
            end();
        }
        return currentByte;
    }

    /**
     *
     * @return true if the next byte was able to be read.
     */
    protected boolean checkNextByte() {

        return nextByte() >= 0;
    }

    protected void end() {
        eventType = XmlPullParser.END_DOCUMENT;
    }

    protected boolean isEnded() {
        return eventType == XmlPullParser.END_DOCUMENT;
    }
}

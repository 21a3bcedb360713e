/*
 * Maps input characters to small values and handles them in triples: each supported character adds
 * one value to a buffer, and every full triple goes to encodeGroup. The loop switches the cursor
 * to state 0 once fewer than three characters lie ahead. finish then steps back over buffered
 * characters, may append 254, and returns to state 0 if the remaining count went negative.
 */
package unnamed;

public final class CharTripleEncoder extends CharGroupEncoder {

    @Override
    public void encode(InputCursor ctx) {
        final StringBuilder buffer = new StringBuilder();
        while (ctx.hasMore()) {
            char c = ctx.nextChar();
            // Position moves past the character before it is mapped, so the look-ahead below
            // starts at the next unread character.
            ctx.position++;
            encodeChar(c, buffer);

            // encodeChar adds one value per character, so lengths 3, 6, 9 mark a complete triple.
            if (buffer.length() % 3 == 0) {
                encodeGroup(ctx, buffer);
                if (CodecUtil.countAhead(ctx.getChars(), ctx.position, getGroupLength()) != getGroupLength()) {
                    // hand the rest of the input over to state 0
                    ctx.setState(0);
                    break;
                }
            }
        }
        finish(ctx, buffer);
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        switch (c) {
            case ' ':
                sb.append("\3");
                break;
            case '\r':
                sb.append("\0");
                break;
            case '*':
                sb.append("\1");
                break;
            case '>':
                sb.append("\2");
                break;
            default:
                if (c >= '0' && c <= '9') {
                    // Digits map to 4..13 and capitals to 14..39; for example '7' gives 55 - 48 +
                    // 4 = 11 and 'C' gives 67 - 65 + 14 = 16.
                    sb.append((char) (c - 48 + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 65 + 14));
                } else {
                    CodecUtil.rejectChar(c);
                }
        }

        return 1;
    }

    @Override
    public int getGroupLength() {
        return 3;
    }

    @Override
    public void finish(InputCursor ctx, StringBuilder buffer) {
        ctx.trimPadding();
        final int bufferSize = buffer.length();
        // Steps back one position per buffered value, so those input characters count as unread
        // again.
        ctx.position -= bufferSize;
        final int unprocessedCharCount = ctx.getSource().length() - ctx.getOffset();
        // codeword 254 is written unless at most one character remains and exactly that much space is left
        if (ctx.available() > 1
                || unprocessedCharCount > 1
                || ctx.available() != unprocessedCharCount) {
            ctx.append('\u00fe');
        }
        if (ctx.getRemaining() < 0) {
            ctx.setState(0);
        }
    }
}

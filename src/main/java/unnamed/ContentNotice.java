package unnamed;

/**
 * The new-content notice handed to AlarmAlert (NewContentCheckThread).
 */
public final class ContentNotice {
    public int scid;
    public int softId;
    public long newLastId;
    public String newContent;
    public int zhuiType;
    public int zhuiId;
}

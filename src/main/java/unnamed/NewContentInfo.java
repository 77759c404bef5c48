/*
 * Plain holder with public fields and no logic; whoever builds it fills them in.
 */
package unnamed;

/**
 * What the new-content notification carries to AlarmAlert.
 */
public final class NewContentInfo
{
    public String newContent;
    public long newLastId;
    public int zhuiType;
    public int zhuiId;
    public int scId;
    public int softId;
}

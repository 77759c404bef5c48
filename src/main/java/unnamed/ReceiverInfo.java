/*
 * Holds one delivery address as ids for province, city and district, plus text fields for the
 * rest. The no-argument constructor gives an empty address, with all ids 0 and all strings empty.
 * The Element constructor fills every field from the server's keys.
 */
package unnamed;

import java.io.Serializable;

/**
 * One delivery address of the user.
 */
public final class ReceiverInfo implements Serializable
{
    public int id;
    public int provinceId;
    public int cityId;
    public int districtId;
    /**
     * Read from the "Address" key, while fullAddress holds the combined line.
     */
    public String street = "";
    public String receiverName = "";
    public String mobileNumber = "";
    public String postCode = "";
    /** Province, city, district and street in one line. */
    public String fullAddress = "";
    public boolean isDefault;
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";

    public ReceiverInfo()
    {
    }

    public ReceiverInfo(Element element)
    {
        id = element.getInt("ID");
        // The three area ids come from the keys "Province", "City" and "District".
        provinceId = element.getInt("Province");
        cityId = element.getInt("City");
        districtId = element.getInt("District");
        street = element.getString("Address");
        receiverName = element.getString("ReceiverName");
        mobileNumber = element.getString("MobileNumber");
        postCode = element.getString("PostCode");
        fullAddress = element.getString("FullAddress");
        // Read from "IsDefault"; nothing in this class orders addresses by it.
        isDefault = element.getBoolean("IsDefault");
        areaCode = element.getString("AreaCode");
        phoneNumber = element.getString("PhoneNumber");
        phoneExt = element.getString("PhoneExt");
    }
}

// Stand-in for connect-client's RequestContext parcelable (renamed): holds the parsed values.
package response;

public final class StatusResponse {
    public final int sdkVersion;
    public final String callingPackage;
    public final String permissionToken;
    public final boolean isInForeground;

    public StatusResponse(int sdkVersion, String callingPackage, String permissionToken, boolean isInForeground) {
        this.sdkVersion = sdkVersion;
        this.callingPackage = callingPackage;
        this.permissionToken = permissionToken;
        this.isInForeground = isInForeground;
    }
}

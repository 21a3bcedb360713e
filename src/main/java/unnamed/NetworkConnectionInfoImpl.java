/*
 * Immutable value pairing a nullable network type with a nullable mobile subtype. It compares
 * equal to any NetworkConnectionInfo with matching values. The nested Builder collects both values
 * and produces a new instance on each build.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class NetworkConnectionInfoImpl extends NetworkConnectionInfo {
    @Nullable
    public final MobileSubtype getMobileSubtype;

    @Nullable
    public final NetworkType getNetworkType;

    @Override
    @Nullable
    public MobileSubtype getMobileSubtype() {
        return getMobileSubtype;
    }

    @Override
    @Nullable
    public NetworkType getNetworkType() {
        return getNetworkType;
    }

    /**
     * Compares through the other object's getters, so any NetworkConnectionInfo implementation can
     * be equal to this one. Two null fields count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof NetworkConnectionInfo) {
            NetworkConnectionInfo info = (NetworkConnectionInfo) other;
            NetworkType networkType = getNetworkType;

            if (networkType == null ? info.getNetworkType() == null : networkType.equals(info.getNetworkType())) {
                MobileSubtype mobileSubtype = getMobileSubtype;

                if (mobileSubtype == null ? info.getMobileSubtype() == null : mobileSubtype.equals(info.getMobileSubtype())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        NetworkType networkType = getNetworkType;
        // A null field hashes as 0, and the network type is mixed with 1000003 before the subtype
        // is XORed in. Both fields take part, matching equals.
        int result = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = getMobileSubtype;
        return result ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{networkType=" + getNetworkType + ", mobileSubtype=" + getMobileSubtype + "}";
    }

    public NetworkConnectionInfoImpl(@Nullable NetworkType networkType, @Nullable MobileSubtype mobileSubtype) {
        getNetworkType = networkType;

        getMobileSubtype = mobileSubtype;

    }
    

    /**
     * Both fields start null, so build with no setters yields an instance with both values null.
     * The builder can be reused, and each build copies the current values into a new instance.
     */
    public static final class Builder extends NetworkConnectionInfo.Builder {
        public NetworkType getNetworkType;

        public MobileSubtype getMobileSubtype;

        @Override
        public NetworkConnectionInfo build() {
            return new NetworkConnectionInfoImpl(getNetworkType, getMobileSubtype);
        }

        @Override
        public NetworkConnectionInfo.Builder setMobileSubtype(@Nullable MobileSubtype mobileSubtype) {
            getMobileSubtype = mobileSubtype;

            return this;
        }

        @Override
        public NetworkConnectionInfo.Builder setNetworkType(@Nullable NetworkType networkType) {
            getNetworkType = networkType;

            return this;
        }
    }

}

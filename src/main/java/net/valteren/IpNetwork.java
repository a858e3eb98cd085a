package net.valteren;

import java.util.Locale;

/**
 * An IPv4 network given as an address and a prefix length.
 * <p>
 * The prefix length can be given directly or derived from a netmask.
 */
public final class IpNetwork {

    /**
     * Mode of the instances built from an address with a prefix length or a netmask.
     */
    private static final int PREFIX_CONSTRUCTOR = 1;

    /**
     * The prefix-length value of this network.
     */
    public int prefixLength;

    /**
     * The address of this network, for instance 192.168.0.0 for a prefix length of 24.
     */
    public String address;

    /**
     * The mode is used to differentiate between the constructors; only {@link #PREFIX_CONSTRUCTOR} is printed as a
     * network.
     */
    public final int mode;

    /**
     * Initialize an IPv4 network with a prefix length and an address.
     *
     * @param prefixLength the prefix length
     * @param address      the address value
     */
    public IpNetwork(final int prefixLength, final String address) {
        // Mode 0 makes toString fall back to the Object form.
        this.mode = 0;
        this.prefixLength = prefixLength;
        this.address = address;
    }

    /**
     * Initialize an IPv4 network with an address and a prefix length.
     *
     * @param address      the address value
     * @param prefixLength the prefix length
     */
    public IpNetwork(final String address, final int prefixLength) {
        this.mode = PREFIX_CONSTRUCTOR;
        this.prefixLength = prefixLength;
        this.address = address;
    }

    /**
     * Initialize an IPv4 network with an address and a netmask.
     *
     * @param address the address value
     * @param netmask the netmask from which the prefix length is derived
     */
    public IpNetwork(final String address, final String netmask) {
        this.mode = PREFIX_CONSTRUCTOR;
        this.address = address;
        this.prefixLength = netmaskToPrefixLength(netmask);
    }

    /**
     * Converts the input netmask to an IPv4 prefix-length.
     *
     * @param netmask the input network mask
     * @return an integer value representing the prefix-length, or 32 if the mask is not contiguous
     */
    public static int netmaskToPrefixLength(final String netmask) {
        long binary = addressToLong(netmask) + 0x100000000L;
        int n = 0;
        while ((binary & 0x1L) == 0x0L) {
            n++;
            binary >>= 1;
        }

        if (binary == (0x1FFFFFFFFL >> n)) {
            return 32 - n;
        } else {
            return 32;
        }
    }

    /**
     * converts the input address to a long value.
     *
     * @param address the address to convert
     * @return a long value
     */
    public static long addressToLong(final String address) {
        // This needs at least four dot-separated numbers; fewer throws
        // ArrayIndexOutOfBoundsException, extra parts are ignored, and octet ranges are not
        // checked.
        final String[] addressPart = address.split("\\.");
        long binary = 0;
        // The first octet is parsed as a long so that octets of 128 or more do not shift into the
        // int sign bit.
        binary += Long.parseLong(addressPart[0]) << 24;
        binary += Integer.parseInt(addressPart[1]) << 16;
        binary += Integer.parseInt(addressPart[2]) << 8;
        binary += Integer.parseInt(addressPart[3]);
        return binary;
    }

    /**
     * Clears the host bits of the address using the prefix length.
     *
     * @return true if the address changed
     */
    public boolean maskAddress() {
        long addressLong = addressToLong(this.address);
        long maskLong = 0xFFFFFFFFL << (32 - this.prefixLength);
        long resultLong = maskLong & addressLong;
        if (resultLong == addressLong) {
            return false;
        }
        // The int literal 0xFF000000 widens with its high bits set, which does no harm because
        // resultLong has no bits above bit 31.
        this.address = String.format(Locale.US, "%d.%d.%d.%d",
                (resultLong & 0xFF000000) >> 24, (resultLong & 0xFF0000) >> 16,
                (resultLong & 0xFF00) >> 8, resultLong & 0xFF);
        return true;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case PREFIX_CONSTRUCTOR:
                return String.format(Locale.ENGLISH, "%s/%d", this.address, this.prefixLength);
            default:
                return super.toString();
        }
    }
}

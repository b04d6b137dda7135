package us.zentetro.vpnmaster.vpnforpubg.model

/**
 * A VPN region: its country code, its display name and its flag drawable.
 */
data class Region(val code: String, val name: String, val flag: Int)

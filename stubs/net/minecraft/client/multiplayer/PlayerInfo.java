// Stand-in for Minecraft's PlayerInfo: a tab list entry.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;

public class PlayerInfo {
    private final GameProfile profile;
    private Component tabListDisplayName;

    public PlayerInfo(GameProfile profile) { this.profile = profile; }

    /** getProfile */
    public GameProfile m_105312_() { return profile; }

    /** setTabListDisplayName */
    public void m_105323_(Component name) { tabListDisplayName = name; }

    /**
     * Extra to Minecraft's PlayerInfo: the tab-list name, else the profile name.
     */
    public String shownName() { return tabListDisplayName != null ? tabListDisplayName.getString() : profile.getName(); }
}

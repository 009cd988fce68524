// Stand-in for Forge's RegisterEvent: posted once on each mod bus while registries are open.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * It carries no registry key, unlike Forge's.
 */
public class RegisterEvent extends Event {
}

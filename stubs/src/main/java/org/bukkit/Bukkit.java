// Stand-in for the Bukkit server API: only what Good Brother calls, backed by the console host.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server s) {
		server = s;
	}

	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}
}

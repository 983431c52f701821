/*
 * Resolves hostnames for OkHttp by trying the system resolver, then InetAddress.getAllByName,
 * logging which path succeeded.
 */
package network.dns

import app.logging2.Logger2 as Logger
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

class DnsResolver : Dns {
   override fun lookup(hostname: String): List<InetAddress> {
      try {
         val systemAddresses = Dns.SYSTEM.lookup(hostname)
         if (systemAddresses.isNotEmpty()) {
            Logger.logDebug("DNS: Resolved $hostname using system DNS")
            return systemAddresses
         }
      } catch (e: UnknownHostException) {
         Logger.logWarning("DNS: System DNS failed for $hostname, trying fallback resolvers")
      }

      try {
         val addresses = InetAddress.getAllByName(hostname).toList()
         if (addresses.isNotEmpty()) {
            Logger.logDebug("DNS: Resolved $hostname using fallback method")
            return addresses
         }
      } catch (e: UnknownHostException) {
         Logger.logException(e, "DNS: All DNS resolution methods failed for $hostname")
         // The original exception is rethrown so callers see its details.
         throw e
      }

      // Reached only when the second lookup returns no addresses without throwing.
      throw UnknownHostException("Unable to resolve $hostname")
   }
}

/*
 * Caches reflective lookups of classes, declared methods and declared fields by name in
 * process-wide maps, so each repeated lookup skips reflection and reuses the accessible object.
 */
package clarity.util

import java.lang.reflect.Field
import java.lang.reflect.Method

object ReflectionCache {
   val classCache: HashMap<String, Class<*>> = HashMap()
   val methodCache: HashMap<Pair<String, String>, Method> = HashMap()
   val fieldCache: HashMap<Pair<String, String>, Field> = HashMap()

   init {
      HashMap<Any, Any>()
   }

   object ReflectionLookup {
      /**
       * Class.forName failures propagate from here; findMethod and findField turn them into null.
       */
      fun loadClass(className: String): Class<*> {
         if (classCache[className] == null) {
            classCache[className] = Class.forName(className)
         }

         return classCache[className]!!
      }

      /**
       * The key holds only class and method name, so parameterTypes matter only on the first
       * lookup and a later call gets the cached method; failures return null and cache nothing.
       */
      fun findMethod(className: String, methodName: String, vararg parameterTypes: Class<*>): Method? {
         try {
            val key = Pair(className, methodName)
            if (methodCache[key] == null) {
               val clazz = ReflectionLookup.loadClass(className)
               methodCache[key] = clazz.getDeclaredMethod(methodName, *parameterTypes)
               // Accessibility is set once, when the method is cached, so private methods can be
               // invoked.
               methodCache[key]!!.setAccessible(true)
            }

            return methodCache[key]!!
         } catch (e: Exception) {
            return null
         }
      }

      /**
       * Only fields declared on that class itself are found, not inherited ones.
       */
      fun findField(className: String, fieldName: String): Field? {
         try {
            val key = Pair(className, fieldName)
            if (fieldCache[key] == null) {
               val clazz = ReflectionLookup.loadClass(className)
               fieldCache[key] = clazz.getDeclaredField(fieldName)
               fieldCache[key]!!.setAccessible(true)
            }

            return fieldCache[key]!!
         } catch (e: Exception) {
            return null
         }
      }
   }
}

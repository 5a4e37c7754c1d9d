// Stand-in for Expo's records.
package expo.modules.kotlin.records

@Target(AnnotationTarget.FIELD)
annotation class Field

interface Record

fun convert(type: Class<*>, value: Any?): Any? {
  val map = value as Map<*, *>
  val record = type.getDeclaredConstructor().newInstance()
  for (field in type.declaredFields.filter { it.isAnnotationPresent(Field::class.java) }) {
    field.isAccessible = true
    // Missing keys keep their defaults; Expo throws for required fields.
    field.set(record, map[field.name] ?: continue)
  }
  return record
}

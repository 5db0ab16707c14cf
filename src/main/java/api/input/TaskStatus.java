/*
 * Task lifecycle states; TaskUpdateMarshaller sends the chosen constant's name() as the status
 * string.
 */
package api.input;

public enum TaskStatus {
  NEW,
  ASSIGNED,
  RECEIVED,
  IN_PROGRESS,
  VISITED,
  CANCELLED,
  MISSED,
  ACCEPTED,
  INCOMPLETE,
}

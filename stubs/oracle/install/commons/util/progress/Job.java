// Stand-in: installer framework job.
package oracle.install.commons.util.progress;

import java.util.concurrent.*;

public abstract class Job implements Callable<Void> {

	private final String name;

	private String description;

	private final float weightage;

	private float actualWeightage;

	private Status status;

	private final boolean required = true;

	public Job(String name, String description, float weightage) {
		this.name = name;
		this.description = description;
		this.weightage = weightage;
	}

	public Callable<Void> getWork() { return this; }

	public String getName() { return name; }

	public String getDescription() { return description; }

	public void setDescription(String description) { this.description = description; }

	public float getWeightage() { return weightage; }

	public float getActualWeightage() { return actualWeightage; }

	public void setActualWeightage(float actualWeightage) { this.actualWeightage = actualWeightage; }

	public Status getStatus() { return status; }

	public void setStatus(Status status) { this.status = status; }

	public boolean isRequired() { return required; }
}

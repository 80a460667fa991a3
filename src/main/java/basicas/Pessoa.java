/*
 * Shared base for people, holding id, name, CPF, birth date and exactly two phone slots.
 */
package basicas;

public abstract class Pessoa {
	private int idPessoa;
	private String nome;
	private String cpf;
	private String dataNascimento; 
	private String[] telefones;
	
	public Pessoa(int idPessoa, String nome, String cpf, String dataNascimento, String telefone1, String telefone2) {
		this.idPessoa = idPessoa;
		this.nome = nome;
		this.cpf = cpf;
		this.dataNascimento = dataNascimento;
		// Converts ISO-style dates to day/month/year, e.g. "1990-03-25" becomes "25/03/1990"; any
		// other text is kept unchanged, and a null date throws here.
		if(dataNascimento.matches("\\d{4}-\\d{2}-\\d{2}"))
			this.dataNascimento = dataNascimento.substring(8,10)+"/"+dataNascimento.substring(5, 7)+"/"+dataNascimento.substring(0, 4);
		
		telefones = new String[2];
		telefones[0] = telefone1;
		telefones[1] = telefone2;		
	}

	/**
	 * Only indexes 0 and 1 exist; any other n throws ArrayIndexOutOfBoundsException.
	 */
	public String getTelefone(int n) {
		return telefones[n];
	}	
	public void setTelefone(int n, String telefone) {
		telefones[n] = telefone;
	}
	public int getIdPessoa() {
		return idPessoa;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getCpf() {
		return cpf;
	}
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}
	public String getDataNascimento() {
		return dataNascimento;
	}
	/**
	 * Stores the value as given, without the format conversion the constructor applies.
	 */
	public void setDataNascimento(String dataNascimento) {
		this.dataNascimento = dataNascimento;
	}
	
}
